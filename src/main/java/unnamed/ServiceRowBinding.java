/*
 * Wraps a service reminder row: inflate creates it and optionally attaches it, while bind wraps an
 * existing root. The private constructor finds every view by id. Mileage, engine hours and days
 * each get a LinearLayout, a TextView and a MaintenanceProgressBar, each found by its own id. The
 * root RelativeLayout is stored both as rootView, which getRoot returns, and as rlService.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.lanmenia.app.ui.maintenance.maintenance_container.domain.custom.MaintenanceProgressBar;

import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * View binding of layout/row_maintenance_service: a service reminder row with its mileage, engine hours and days bars.
 */
public final class ServiceRowBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final RelativeLayout rlService;
    public final TextView tvTitle;
    public final TextView tvType;
    public final LinearLayout llMileage;
    public final TextView tvMileage;
    public final MaintenanceProgressBar pbMileage;
    public final LinearLayout llEngine;
    public final TextView tvEngine;
    public final MaintenanceProgressBar pbEngine;
    public final LinearLayout llDays;
    public final TextView tvDays;
    public final MaintenanceProgressBar pbDays;

    private ServiceRowBinding(RelativeLayout rootView) {
        this.rootView = rootView;
        // Same object as rootView; both names refer to the row's root.
        this.rlService = rootView;
        this.tvTitle = rootView.findViewById(R.id.tvTitle);
        this.tvType = rootView.findViewById(R.id.tvType);
        this.llMileage = rootView.findViewById(R.id.llMileage);
        this.tvMileage = rootView.findViewById(R.id.tvMileage);
        this.pbMileage = rootView.findViewById(R.id.pbMileage);
        this.llEngine = rootView.findViewById(R.id.llEngine);
        this.tvEngine = rootView.findViewById(R.id.tvEngine);
        this.pbEngine = rootView.findViewById(R.id.pbEngine);
        this.llDays = rootView.findViewById(R.id.llDays);
        this.tvDays = rootView.findViewById(R.id.tvDays);
        this.pbDays = rootView.findViewById(R.id.pbDays);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ServiceRowBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the layout params on the XML root stay unapplied until the caller
        // attaches the row.
        return inflate(inflater, null, false);
    }

    public static ServiceRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the row itself is returned. A true attachToParent needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.row_maintenance_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ServiceRowBinding bind(View root) {
        // Throws ClassCastException if root is not a RelativeLayout. An id missing from the layout
        // leaves its field null, and a later call on that field throws NullPointerException.
        return new ServiceRowBinding((RelativeLayout) root);
    }
}
