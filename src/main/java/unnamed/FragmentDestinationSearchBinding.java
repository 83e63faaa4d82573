/*
 * Inflates the destination search layout and keeps its tab strip and page pager, each looked up
 * once by id in the constructor. Both inflate overloads end in the three-argument one, which
 * always inflates unattached and then adds the root to parent itself when asked.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.livegps.R;

/**
 * View binding of layout/fragment_destination_search: the search toolbar, the tabs and their pages.
 */
public final class FragmentDestinationSearchBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    private FragmentDestinationSearchBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.tabLayout = rootView.findViewById(R.id.tabLayout);
        this.viewPager = rootView.findViewById(R.id.viewPager);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentDestinationSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDestinationSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false and calling addView below keeps the returned view the LinearLayout root,
        // because inflating with attachToRoot true returns the parent instead. When attachToParent
        // is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_destination_search, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentDestinationSearchBinding((LinearLayout) root);
    }
}
