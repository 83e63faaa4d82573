/*
 * Dagger factory that asks the module for the conversation search use case on every get(); it
 * caches nothing, and the module builds a new use case each time.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides ChannelSearchUseCase from WorkspaceConversationsModule.provideGetConversations.
 */
public final class WorkspaceConversationsApiFactory implements Factory<ChannelSearchUseCase> {
    private final WorkspaceConversationsModule module;

    public WorkspaceConversationsApiFactory(WorkspaceConversationsModule module) {
        this.module = module;
    }

    @Override
    public ChannelSearchUseCase get() {
        // A null from the module throws NullPointerException before it can reach whatever needs
        // the use case.
        return Preconditions.checkNotNullFromProvides(module.provideGetConversations());
    }

    public static WorkspaceConversationsApiFactory create(WorkspaceConversationsModule module) {
        return new WorkspaceConversationsApiFactory(module);
    }
}
