/*
 * View binding for the maintenance-detail layout: the root linear layout, toolbar, translatable
 * title, tabs and pager. Both inflate overloads end in bind, which looks up each view once by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.lanmenia.app.localisation.TextViewTranslatable;

import androidx.viewbinding.ViewBinding;

import com.livegps.R;

/**
 * View binding of layout/activity_maintenance_detail: the toolbar with the car's title, the tabs and their pages.
 */
public final class MaintenanceDetailBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout rootLayout;
    public final Toolbar toolbar;
    public final TextViewTranslatable titleText;
    public final TabLayout tabs;
    public final ViewPager pager;

    private MaintenanceDetailBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // rootLayout and rootView are the same object, and getRoot returns it.
        this.rootLayout = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.titleText = rootView.findViewById(R.id.titleText);
        this.tabs = rootView.findViewById(R.id.tabs);
        this.pager = rootView.findViewById(R.id.pager);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MaintenanceDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MaintenanceDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach set to false and then added by hand, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_maintenance_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MaintenanceDetailBinding bind(View root) {
        // Throws ClassCastException unless the given root is a LinearLayout; any id that is not
        // found leaves its field null.
        return new MaintenanceDetailBinding((LinearLayout) root);
    }
}
