/*
 * Inflates the behaviour menu layout without a parent and looks up the top block, toolbar, tabs
 * and a classic ViewPager once. Adapters and tab wiring are left to the caller. The root is kept
 * as a plain View, so no cast is made.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.livegps.R;

/**
 * Binding of layout/fragment_menu_behavior: toolbar and tabs on top, the summary and map pages below.
 */
public class FragmentMenuBehaviorBinding implements ViewBinding {
    private final View root;
    /**
     * Typed as plain View, so only View methods such as visibility reach it without a cast.
     */
    public final View llTop;
    public final Toolbar toolbar;
    public final TabLayout tabs;
    public final ViewPager viewPager;

    private FragmentMenuBehaviorBinding(View root) {
        this.root = root;
        llTop = root.findViewById(R.id.llTop);
        toolbar = root.findViewById(R.id.toolbar);
        tabs = root.findViewById(R.id.tabs);
        viewPager = root.findViewById(R.id.viewPager);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentMenuBehaviorBinding inflate(LayoutInflater inflater) {
        return new FragmentMenuBehaviorBinding(inflater.inflate(R.layout.fragment_menu_behavior, null, false));
    }
}
