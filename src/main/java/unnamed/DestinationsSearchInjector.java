package unnamed;

import com.lanmenia.app.ui.search.search_destinations.DestinationsSearchActivity;

public abstract class DestinationsSearchInjector implements MembersInjector {

    /**
     * Stores the given use case in the activity's pendingRequest field.
     */
    public static void injectViewModel(DestinationsSearchActivity instance, SearchLocationUseCase viewModel) {
        instance.pendingRequest = viewModel;
    }
}
