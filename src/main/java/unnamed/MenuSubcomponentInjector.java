/*
 * Defines the injector for one MenuFragmentActivity: the Builder's create takes that activity and
 * returns an injector whose inject call fills the activity's members.
 */
package unnamed;

import com.lanmenia.app.ui.menu.menu_container.MenuFragmentActivity;
import dagger.android.AndroidInjector;

/**
 * Injects one MenuFragmentActivity with the members its subcomponent provides; the Builder makes one per instance.
 */
public interface MenuSubcomponentInjector extends AndroidInjector<MenuFragmentActivity> {

    interface Builder extends AndroidInjector.Factory<MenuFragmentActivity> {
        @Override
        MenuSubcomponentInjector create(MenuFragmentActivity instance);
    }
}
