/*
 * Dagger factory for the conversation screen's file download helper. Each get pulls the current
 * ConversationActivity and ConversationViewModel from their providers and passes both to the
 * module, so the helper is built from that activity and view model and is not made once for the
 * whole app.
 */
package unnamed;

import com.lanmenia.app.feature.messaging.conversation.ConversationActivity;
import com.lanmenia.app.feature.messaging.conversation.ConversationViewModel;
import com.lanmenia.app.feature.messaging.conversation.util.FileDownloadHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides FileDownloadHelper from ConversationModule.provideFileDownloadHelper.
 */
public final class AttachmentHandlerFactory implements Factory<FileDownloadHelper> {
    private final ConversationModule module;

    private final Provider<ConversationActivity> activityProvider;

    private final Provider<ConversationViewModel> viewModelProvider;

    public AttachmentHandlerFactory(ConversationModule module, Provider<ConversationActivity> activityProvider, Provider<ConversationViewModel> viewModelProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public FileDownloadHelper get() {
        // The providers are read only inside get, so the activity and view model must be available
        // in the subcomponent at that moment. A null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideFileDownloadHelper(activityProvider.get(), viewModelProvider.get()));
    }

    public static AttachmentHandlerFactory create(ConversationModule module, Provider<ConversationActivity> activityProvider, Provider<ConversationViewModel> viewModelProvider) {
        return new AttachmentHandlerFactory(module, activityProvider, viewModelProvider);
    }
}
