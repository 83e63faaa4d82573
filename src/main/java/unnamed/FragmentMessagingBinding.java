/*
 * Inflates the messaging layout and finds its normal toolbar, a separate search toolbar with its
 * close button and text input, and the tabs over a ViewPager2. inflate hands the new view to bind,
 * which casts it to LinearLayout. bind can also wrap a view inflated elsewhere, provided its root
 * is a LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.livegps.R;

/**
 * View binding of layout/fragment_messaging: toolbar, search bar, tabs and pages of the messaging tab.
 */
public final class FragmentMessagingBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    /**
     * A second bar beside toolbar; the binding sets neither one's visibility.
     */
    public final LinearLayout searchToolbar;
    public final ImageView searchCloseButton;
    public final EditText searchInput;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    private FragmentMessagingBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.searchToolbar = rootView.findViewById(R.id.searchToolbar);
        this.searchCloseButton = rootView.findViewById(R.id.searchCloseButton);
        this.searchInput = rootView.findViewById(R.id.searchInput);
        this.tabLayout = rootView.findViewById(R.id.tabLayout);
        this.viewPager = rootView.findViewById(R.id.viewPager);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentMessagingBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_messaging, null, false));
    }

    public static FragmentMessagingBinding bind(View root) {
        // A root of any other type throws ClassCastException here.
        return new FragmentMessagingBinding((LinearLayout) root);
    }
}
