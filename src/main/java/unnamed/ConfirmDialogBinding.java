/*
 * Holds the close image and the two buttons of the renew-confirmation dialog. Both inflate
 * overloads route through bind, which casts the root and looks each control up once.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * View binding of layout/dialog_maintenance_add_done_renew: renew the done entry (confirm), do not (cancel), or close.
 */
public final class ConfirmDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView closeButton;
    public final Button confirmButton;
    public final Button cancelButton;

    private ConfirmDialogBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.closeButton = rootView.findViewById(R.id.closeButton);
        this.confirmButton = rootView.findViewById(R.id.confirmButton);
        this.cancelButton = rootView.findViewById(R.id.cancelButton);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ConfirmDialogBinding inflate(LayoutInflater inflater) {
        // A null parent is only valid together with attachToParent false, which this overload
        // always passes.
        return inflate(inflater, null, false);
    }

    public static ConfirmDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_maintenance_add_done_renew, parent, false);
        if (attachToParent) {
            // parent must be non-null on this path.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConfirmDialogBinding bind(View root) {
        // The cast requires the root to be a LinearLayout. bind can also wrap a view that was
        // inflated elsewhere.
        return new ConfirmDialogBinding((LinearLayout) root);
    }
}
