/*
 * Stores the given DispatchingAndroidInjector in MenuFragmentActivity's dispatchingAndroidInjector
 * field; the class offers only this static method and cannot be instantiated.
 */
package unnamed;

import com.lanmenia.app.ui.menu.menu_container.MenuFragmentActivity;
import dagger.android.DispatchingAndroidInjector;

/**
 * Sets the injected members of MenuFragmentActivity; the component calls these for each new instance.
 */
public final class MenuFragmentActivity_MembersInjector {
    private MenuFragmentActivity_MembersInjector() {
    }

    public static void injectDispatchingAndroidInjector(MenuFragmentActivity instance, DispatchingAndroidInjector<Object> value) {
        instance.dispatchingAndroidInjector = value;
    }
}
