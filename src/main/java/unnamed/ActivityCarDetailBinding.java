/*
 * Holds the car detail screen's views, found once from a freshly inflated layout: the top bar with
 * its title and favourite button, the tabs and the page pager.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.livegps.R;

/** Binding of the car detail screen (activity_car_detail). */
public final class ActivityCarDetailBinding implements ViewBinding {
    /**
     * root is public and is also what getRoot returns.
     */
    public final RelativeLayout root;
    public final LinearLayout llTop;
    public final Toolbar toolbar;
    public final TextView titleView;
    public final ImageButton favouriteButton;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    private ActivityCarDetailBinding(View view) {
        // The cast requires the layout's root to be a RelativeLayout; otherwise construction
        // throws a ClassCastException.
        root = (RelativeLayout) view;
        llTop = view.findViewById(R.id.llTop);
        toolbar = view.findViewById(R.id.toolbar);
        titleView = view.findViewById(R.id.titleView);
        favouriteButton = view.findViewById(R.id.favouriteButton);
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPager);
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static ActivityCarDetailBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the caller attaches the root, which gets no parent layout
        // params.
        return new ActivityCarDetailBinding(inflater.inflate(R.layout.activity_car_detail, null, false));
    }
}
