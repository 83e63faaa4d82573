/*
 * Static setters that write straight into ContactsActivity's fields, so those fields cannot be
 * private. The private constructor keeps the class from being instantiated.
 */
package unnamed;

import com.lanmenia.app.feature.messaging.contacts.ContactsActivity;
import com.lanmenia.app.feature.messaging.contacts.ContactsViewModel;

/**
 * Sets the injected members of ContactsActivity; the component calls these for each new instance.
 */
public final class ContactsActivity_MembersInjector {
    private ContactsActivity_MembersInjector() {
    }

    /**
     * There is no null check: whatever the provider returned is stored as is.
     */
    public static void injectViewModel(ContactsActivity instance, ContactsViewModel value) {
        instance.viewModel = value;
    }

    public static void injectAdapter(ContactsActivity instance, ContactsAdapter value) {
        instance.adapter = value;
    }

    public static void injectMessagingAnalytics(ContactsActivity instance, MessagesAnalytics value) {
        instance.messagesAnalytics = value;
    }
}
