/*
 * Each get calls provideRepository on the held module, which takes no dependencies.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides GetContactsUseCase from ContactsModule.provideRepository.
 */
public final class ContactsApiFactory implements Factory<GetContactsUseCase> {
    private final ContactsModule module;

    public ContactsApiFactory(ContactsModule module) {
        this.module = module;
    }

    @Override
    public GetContactsUseCase get() {
        // A null from provideRepository throws here rather than reaching the caller.
        return Preconditions.checkNotNullFromProvides(module.provideRepository());
    }

    public static ContactsApiFactory create(ContactsModule module) {
        return new ContactsApiFactory(module);
    }
}
