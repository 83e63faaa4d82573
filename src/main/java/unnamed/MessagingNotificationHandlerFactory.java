/*
 * Creates MessagingNotifHandler instances for dependency injection. Each one is built from the
 * LoginManager that the provider returns at that moment.
 */
package unnamed;

import com.lanmenia.app.app.LoginManager;
import com.lanmenia.app.notifications.MessagingNotifHandler;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provides a new MessagingNotifHandler on each get.
 */
public final class MessagingNotificationHandlerFactory implements Factory<MessagingNotifHandler> {
    private final Provider<LoginManager> loginManagerProvider;

    public MessagingNotificationHandlerFactory(Provider<LoginManager> loginManagerProvider) {
        this.loginManagerProvider = loginManagerProvider;
    }

    @Override
    public MessagingNotifHandler get() {
        // No handler is kept, so every get returns a new one, and the LoginManager provider is
        // asked again each time.
        return new MessagingNotifHandler(loginManagerProvider.get());
    }

    public static MessagingNotificationHandlerFactory create(Provider<LoginManager> loginManagerProvider) {
        return new MessagingNotificationHandlerFactory(loginManagerProvider);
    }
}
