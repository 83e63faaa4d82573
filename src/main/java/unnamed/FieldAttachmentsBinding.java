/*
 * Inflates row_maintenance_attachment and looks up its title, file list, upload button and error
 * view once, keeping them as public fields; bind wraps an already inflated view the same way.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * View binding of layout/row_maintenance_attachment: a file field: its title, files, upload button and error.
 */
public final class FieldAttachmentsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvTitle;
    public final LinearLayout llClones;
    public final com.lanmenia.ui.Button bUpload;
    public final TextView tvError;

    private FieldAttachmentsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.tvTitle = rootView.findViewById(R.id.tvTitle);
        this.llClones = rootView.findViewById(R.id.llClones);
        this.bUpload = rootView.findViewById(R.id.bUpload);
        this.tvError = rootView.findViewById(R.id.tvError);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FieldAttachmentsBinding inflate(LayoutInflater inflater) {
        // There is no parent, so the root gets no layout params from one.
        return inflate(inflater, null, false);
    }

    public static FieldAttachmentsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root the parent's layout params; it
        // is added by hand only when asked, and a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.row_maintenance_attachment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FieldAttachmentsBinding bind(View root) {
        // The root must be a LinearLayout or the cast fails.
        return new FieldAttachmentsBinding((LinearLayout) root);
    }
}
