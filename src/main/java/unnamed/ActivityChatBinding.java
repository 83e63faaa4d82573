/*
 * Holds the chat screen's toolbar, title and content container. bind wraps an existing view, and
 * both inflate forms end in the three-argument one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.livegps.R;

/** Binding of the car chat screen (activity_chat). */
public final class ActivityChatBinding implements ViewBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final TextView titleText;
    public final FrameLayout container;

    private ActivityChatBinding(View view) {
        root = (LinearLayout) view;
        toolbar = view.findViewById(R.id.toolbar);
        titleText = view.findViewById(R.id.titleText);
        container = view.findViewById(R.id.container);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The view must be this layout's LinearLayout root, or the cast throws.
     */
    public static ActivityChatBinding bind(View view) {
        return new ActivityChatBinding(view);
    }

    public static ActivityChatBinding inflate(LayoutInflater inflater) {
        // No parent, and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static ActivityChatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attach false, inflate returns the layout root itself, which the constructor casts.
        // With attach true it would return the parent instead.
        View view = inflater.inflate(R.layout.activity_chat, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new ActivityChatBinding(view);
    }
}
