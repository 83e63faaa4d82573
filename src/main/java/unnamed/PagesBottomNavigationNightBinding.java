/*
 * Adds nothing: the constructor only forwards to PagesBottomNavigationBinding, so the night layout
 * also needs the bottomBar include.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout-night/pages_bottom_navigation: the same views as PagesBottomNavigationBinding.
 */
public class PagesBottomNavigationNightBinding extends PagesBottomNavigationBinding {

    public PagesBottomNavigationNightBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
