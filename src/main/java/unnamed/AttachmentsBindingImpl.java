/*
 * Binding for a screen of 19 views. A static table maps 18 view ids to slot numbers, and the first
 * constructor hands that table and the count 19 to x. The second constructor casts each slot of
 * the returned array to its view type and passes the views to BindingBase. A dirty-flag word,
 * guarded by the object's monitor, tracks pending work: construction sets all bits, u resets it to
 * 1 and calls C, k clears it, and s reports whether any bit is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenia.app.localisation.TextViewTranslatable;

public class AttachmentsBindingImpl extends BindingBase {
    public static final l71.i sIncludes = null;
    /**
     * Each id maps to the array slot the second constructor reads for it, e.g. toolbar → 1 →
     * array[1] cast to Toolbar; slot 0 holds the ConstraintLayout kept as mboundView0 and has no
     * entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags;

    static {
        AttachmentsBindingImpl.sViewsWithIds.put(com.livegps.R.id.toolbar, 1);
        AttachmentsBindingImpl.sViewsWithIds.put(com.livegps.R.id.title, 2);
        AttachmentsBindingImpl.sViewsWithIds.put(com.livegps.R.id.recycler, 3);
        AttachmentsBindingImpl.sViewsWithIds.put(com.livegps.R.id.emptyImage, 4);
        AttachmentsBindingImpl.sViewsWithIds.put(com.livegps.R.id.coordinator, 5);
        AttachmentsBindingImpl.sViewsWithIds.put(com.livegps.R.id.progressBar, 6);
        AttachmentsBindingImpl.sViewsWithIds.put(com.livegps.R.id.rlAttachments, 7);
        AttachmentsBindingImpl.sViewsWithIds.put(com.livegps.R.id.div, 8);
        AttachmentsBindingImpl.sViewsWithIds.put(com.livegps.R.id.rvAttachments, 9);
        AttachmentsBindingImpl.sViewsWithIds.put(com.livegps.R.id.divider, 10);
        AttachmentsBindingImpl.sViewsWithIds.put(com.livegps.R.id.takePhoto, 11);
        AttachmentsBindingImpl.sViewsWithIds.put(com.livegps.R.id.imagePicker, 12);
        AttachmentsBindingImpl.sViewsWithIds.put(com.livegps.R.id.messageInput, 13);
        AttachmentsBindingImpl.sViewsWithIds.put(com.livegps.R.id.imagePickerLayout, 14);
        AttachmentsBindingImpl.sViewsWithIds.put(com.livegps.R.id.gallery_b, 15);
        AttachmentsBindingImpl.sViewsWithIds.put(com.livegps.R.id.camera_b, 16);
        AttachmentsBindingImpl.sViewsWithIds.put(com.livegps.R.id.sendMessage, 17);
        AttachmentsBindingImpl.sViewsWithIds.put(com.livegps.R.id.sendMessageIcon, 18);
    }

    public AttachmentsBindingImpl(final BindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, x(bindingComponent, view, 19, AttachmentsBindingImpl.sIncludes, AttachmentsBindingImpl.sViewsWithIds));
    }

    public AttachmentsBindingImpl(final BindingComponent bindingComponent, final View view, final Object[] array) {
        // Views go in BindingBase's parameter order rather than slot order, e.g. slot 16 first and
        // the Toolbar from slot 1 last; each cast must match the view found at its slot, or a
        // ClassCastException is thrown here.
        super(bindingComponent, view, 0, (TextViewTranslatable) array[16], (CoordinatorLayout) array[5], (View) array[8], (View) array[10], (ImageView) array[4], (TextViewTranslatable) array[15], (ImageView) array[12], (LinearLayout) array[14], (EditText) array[13], (ProgressBar) array[6], (RecyclerView) array[3], (RelativeLayout) array[7], (RecyclerView) array[9], (FrameLayout) array[17], (ImageView) array[18], (FrameLayout) array[11], (TextView) array[2], (Toolbar) array[1]);
        // -1L sets all 64 bits, before the root tag is cleared, F receives the view and u narrows
        // the word to 1 and calls C.
        this.mDirtyFlags = -1L;
        (this.mboundView0 = (ConstraintLayout) array[0]).setTag((Object) null);
        this.F(view);
        this.u();
    }

    @Override
    public void k() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean s() {
        synchronized (this) {
            // Nonzero from construction or any u call until k runs.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void u() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.C();
    }

    @Override
    public boolean y(final int n, final Object o, final int n2) {
        // Returns false for every id and object, so no change reported here is taken up.
        return false;
    }
}
