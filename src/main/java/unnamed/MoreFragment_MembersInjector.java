/*
 * Stores the given MoreAnalytics in MoreFragment's moreAnalytics field; the class offers only this
 * static method and cannot be instantiated.
 */
package unnamed;

import com.lanmenia.app.ui.menu.menu_more.MoreFragment;

/**
 * Sets the injected members of MoreFragment; the component calls these for each new instance.
 */
public final class MoreFragment_MembersInjector {
    private MoreFragment_MembersInjector() {
    }

    public static void injectMoreAnalytics(MoreFragment instance, MoreAnalytics value) {
        instance.moreAnalytics = value;
    }
}
