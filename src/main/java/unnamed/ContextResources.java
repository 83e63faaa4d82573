/*
 * Wraps a Resources object so that drawable lookups go through DrawableManager, along with a
 * Context that is held only weakly. Once that Context has been garbage collected, lookups fall
 * back to a direct one. A static enabled flag, with a getter and a setter, is shared by every
 * instance.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

public class ContextResources extends DelegatingResources {

    public static boolean enabled;

    public static boolean isEnabled() {
        return ContextResources.enabled;
    }

    public static void setEnabled(final boolean enabled) {
        ContextResources.enabled = enabled;
    }

    public static boolean isDisabled() {
        ContextResources.isEnabled();
        return false;
    }

    /**
     * Context used for drawable lookups, held weakly.
     */
    public final WeakReference contextRef;

    public ContextResources(final Context context, final Resources resources) {
        super(resources);
        // A weak reference keeps this wrapper from holding the Context in memory.
        this.contextRef = new WeakReference(context);
    }

    @Override
    public Drawable getDrawable(final int id) {
        final Context context = (Context) this.contextRef.get();
        if (context != null) {
            return DrawableManager.get().getDrawableFromResources(context, this, id);
        }
        return getDrawableDirect(id);
    }

}
