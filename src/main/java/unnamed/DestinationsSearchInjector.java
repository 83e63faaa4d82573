package unnamed;

import dagger.MembersInjector;
import com.lanmenia.app.ui.search.search_destinations.DestinationsSearchActivity;

public abstract class DestinationsSearchInjector implements MembersInjector {

    /**
     * Stores the given use case in the activity's searchLocationUseCase.
     */
    public static void injectViewModel(DestinationsSearchActivity instance, SearchLocationUseCase viewModel) {
        instance.setSearchLocationUseCase(viewModel);
    }
}
