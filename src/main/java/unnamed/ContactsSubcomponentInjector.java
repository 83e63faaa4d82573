/*
 * Only the types are declared here. create receives the ContactsActivity instance that the
 * returned injector then fills.
 */
package unnamed;

import com.lanmenia.app.feature.messaging.contacts.ContactsActivity;
import dagger.android.AndroidInjector;

/**
 * Injects one ContactsActivity with the members its subcomponent provides; the Builder makes one per instance.
 */
public interface ContactsSubcomponentInjector extends AndroidInjector<ContactsActivity> {

    interface Builder extends AndroidInjector.Factory<ContactsActivity> {
        @Override
        ContactsSubcomponentInjector create(ContactsActivity instance);
    }
}
