/*
 * Holds only the included bottom bar. The constructor builds its
 * PagesBottomNavigationContentBinding, so callers reach the arrows, page indicator and finish
 * button through bottomBar.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.livegps.R;

/**
 * Binding of layout/pages_bottom_navigation: its views found by id.
 */
public class PagesBottomNavigationBinding extends SimpleViewDataBinding {
    public final PagesBottomNavigationContentBinding bottomBar;

    public PagesBottomNavigationBinding(DataBindingComponent component, View root) {
        super(component, root);
        // include is a helper of SimpleViewDataBinding, given both the include's id and the
        // included layout.
        this.bottomBar = include(component, root, R.id.bottomBar, R.layout.pages_bottom_navigation_content);
    }

    public static PagesBottomNavigationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.pages_bottom_navigation, parent, attachToParent);
    }
}
