/*
 * Provider that asks a ConversationsModule for a ChannelSearchUseCase on each get() call, with no
 * caching; create builds the provider, and provideService is the static path both use.
 */
package unnamed;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceFactory implements Provider<ChannelSearchUseCase> {
  public final ConversationsModule provider;

  public ServiceFactory(ConversationsModule provider) {
    this.provider = provider;
  }

  @Override
  public ChannelSearchUseCase get() {
    return provideService(provider);
  }

  public static ServiceFactory create(ConversationsModule provider) {
    return new ServiceFactory(provider);
  }

  public static ChannelSearchUseCase provideService(ConversationsModule instance) {
    // Dagger's check throws NullPointerException if the module returns null, so get() never
    // returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetConversations());
  }
}
