/*
 * Gives typed access to a licence row: inflate creates the row and optionally attaches it, while
 * bind wraps an existing root. Both go through the private constructor, which finds the title, car
 * label, status, days-remaining text, progress bar and cloud icon by id. The root RelativeLayout
 * is stored twice, as rootView for getRoot and as the public rlDocument.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.lanmenia.app.ui.maintenance.maintenance_container.domain.custom.MaintenanceProgressBar;

import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * View binding of layout/row_maintenance_document: a licence row.
 */
public final class RowMaintenanceDocumentBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final RelativeLayout rlDocument;
    public final TextView tvTitle;
    public final TextView tvCarLabel;
    public final TextView tvStatus;
    public final TextView tvDaysRemaining;
    public final MaintenanceProgressBar mpb;
    public final ImageView ivCloud;

    private RowMaintenanceDocumentBinding(RelativeLayout rootView) {
        this.rootView = rootView;
        // Same object as rootView, exposed so callers can reach the row container through a public
        // field.
        this.rlDocument = rootView;
        this.tvTitle = rootView.findViewById(R.id.tvTitle);
        this.tvCarLabel = rootView.findViewById(R.id.tvCarLabel);
        this.tvStatus = rootView.findViewById(R.id.tvStatus);
        this.tvDaysRemaining = rootView.findViewById(R.id.tvDaysRemaining);
        this.mpb = rootView.findViewById(R.id.mpb);
        this.ivCloud = rootView.findViewById(R.id.ivCloud);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static RowMaintenanceDocumentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RowMaintenanceDocumentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the row itself is returned. A true attachToParent needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.row_maintenance_document, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RowMaintenanceDocumentBinding bind(View root) {
        // Throws ClassCastException if root is not a RelativeLayout, and an id missing from the
        // layout leaves its field null.
        return new RowMaintenanceDocumentBinding((RelativeLayout) root);
    }
}
