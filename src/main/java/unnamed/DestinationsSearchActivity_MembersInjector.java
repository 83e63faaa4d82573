package unnamed;

import com.lanmenia.app.ui.search.search_destinations.DestinationsSearchActivity;

/**
 * Sets the injected members of DestinationsSearchActivity; the component calls these for each new instance.
 */
public final class DestinationsSearchActivity_MembersInjector {
    private DestinationsSearchActivity_MembersInjector() {
    }

    public static void injectDestinationsSearchUseCase(DestinationsSearchActivity instance, SearchLocationUseCase value) {
        instance.setSearchLocationUseCase(value);
    }
}
