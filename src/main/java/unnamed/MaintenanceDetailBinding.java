package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanmenia.app.localisation.TextViewTranslatable;

/**
 * Binding for activity_maintenance_detail that exposes the root layout, the tabs, the toolbar, the
 * translatable title and the pager.
 */
public abstract class MaintenanceDetailBinding extends BaseBinding {
    public final RelativeLayout rootLayout;
    public final TabLayout tabs;
    public final Toolbar toolbar;
    public final TextViewTranslatable titleText;
    public final ViewPager pager;

    public MaintenanceDetailBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout relativeLayout, TabLayout tabLayout, Toolbar toolbar, TextViewTranslatable textViewTranslatable, ViewPager viewPager) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = relativeLayout;
        this.tabs = tabLayout;
        this.toolbar = toolbar;
        this.titleText = textViewTranslatable;
        this.pager = viewPager;
    }

    public static MaintenanceDetailBinding inflate(LayoutInflater layoutInflater) {
        // The result is discarded, and the overload below receives a null component.
        BindingHelper.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    public static MaintenanceDetailBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // Passes no parent and false, so the inflated root is not attached here and the caller
        // must add it to a container.
        return (MaintenanceDetailBinding) BaseBinding.inflateInternal(layoutInflater, com.livegps.R.layout.activity_maintenance_detail, null, false, bindingComponent);
    }
}
