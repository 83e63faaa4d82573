/*
 * Each get resolves the login manager, the app and the activity from their providers, in that
 * order, and passes them through. The factory that ConversationModule returns captures the login
 * manager and the activity.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import com.lanmenia.app.app.App;
import com.lanmenia.app.app.LoginManager;
import com.lanmenia.app.feature.messaging.conversation.ConversationActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides ViewModelProvider.Factory from ConversationModule.provideViewModelFactory.
 */
public final class ConversationRepositoryFactory implements Factory<ViewModelProvider.Factory> {
    private final ConversationModule module;

    private final Provider<LoginManager> loginManagerProvider;

    private final Provider<App> appProvider;

    /**
     * The activity must already carry its conversation id, workspace id, title and members,
     * because the produced factory reads them when it creates the view model.
     */
    private final Provider<ConversationActivity> activityProvider;

    public ConversationRepositoryFactory(ConversationModule module, Provider<LoginManager> loginManagerProvider, Provider<App> appProvider, Provider<ConversationActivity> activityProvider) {
        this.module = module;
        this.loginManagerProvider = loginManagerProvider;
        this.appProvider = appProvider;
        this.activityProvider = activityProvider;
    }

    @Override
    public ViewModelProvider.Factory get() {
        // The providers are queried only inside get, and a null result throws through
        // checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(module.provideViewModelFactory(loginManagerProvider.get(), appProvider.get(), activityProvider.get()));
    }

    public static ConversationRepositoryFactory create(ConversationModule module, Provider<LoginManager> loginManagerProvider, Provider<App> appProvider, Provider<ConversationActivity> activityProvider) {
        // Static entry point equivalent to the constructor.
        return new ConversationRepositoryFactory(module, loginManagerProvider, appProvider, activityProvider);
    }
}
