/*
 * Holds typed references to the maintenance entry screen: the toolbar with its title and save
 * button, the container that receives the form's rows, and the full-screen loader. Every view is
 * looked up once in the private constructor, and inflate or bind are the only ways to build an
 * instance.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * View binding of layout/activity_maintenance_services_add: the toolbar with title and save button the form's rows and the loader.
 */
public final class ActivityMaintenanceAddBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final Toolbar toolbar;
    public final TextView tvTitle;
    public final Button btnSave;
    public final LoaderFullBinding progressLayout;
    public final LinearLayout llItems;

    private ActivityMaintenanceAddBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.tvTitle = rootView.findViewById(R.id.tvTitle);
        this.btnSave = rootView.findViewById(R.id.btnSave);
        // The view with id loadingView is wrapped in a LoaderFullBinding built with a null
        // component, so callers reach the loader through that nested binding rather than directly.
        this.progressLayout = new LoaderFullBinding(null, rootView.findViewById(R.id.loadingView));
        this.llItems = rootView.findViewById(R.id.llItems);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityMaintenanceAddBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMaintenanceAddBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated FrameLayout itself comes back for bind, and adding
        // it to parent afterwards keeps the parent's layout params; attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_maintenance_services_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMaintenanceAddBinding bind(View root) {
        return new ActivityMaintenanceAddBinding((FrameLayout) root);
    }
}
