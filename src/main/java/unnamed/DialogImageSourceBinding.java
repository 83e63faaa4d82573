/*
 * Inflates dialog_image_source and resolves its two radio buttons and two buttons once, holding
 * them as final fields. The binding stores no choice; which source was picked is read from the
 * radio buttons' checked state. Both inflate overloads end in bind, which needs a LinearLayout
 * root, or the cast throws.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * View binding of layout/dialog_image_source: camera or gallery, then confirm or cancel.
 */
public final class DialogImageSourceBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RadioButton rbCamera;
    public final RadioButton rbGallery;
    public final Button btnConfirm;
    public final Button btnCancel;

    private DialogImageSourceBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.rbCamera = rootView.findViewById(R.id.rbCamera);
        this.rbGallery = rootView.findViewById(R.id.rbGallery);
        this.btnConfirm = rootView.findViewById(R.id.btnConfirm);
        this.btnCancel = rootView.findViewById(R.id.btnCancel);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogImageSourceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogImageSourceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false so a non-null parent can still supply layout params; the view is added
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_image_source, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogImageSourceBinding bind(View root) {
        return new DialogImageSourceBinding((LinearLayout) root);
    }
}
