package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides ChannelSearchUseCase from ConversationsModule.provideGetConversations.
 */
public final class ConversationsApiFactory implements Factory<ChannelSearchUseCase> {
    private final ConversationsModule module;

    public ConversationsApiFactory(ConversationsModule module) {
        this.module = module;
    }

    @Override
    public ChannelSearchUseCase get() {
        return Preconditions.checkNotNullFromProvides(module.provideGetConversations());
    }

    public static ConversationsApiFactory create(ConversationsModule module) {
        return new ConversationsApiFactory(module);
    }
}
