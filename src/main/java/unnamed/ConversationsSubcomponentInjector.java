/*
 * Declares the injector that fills a ConversationsFragment's injected fields, together with the
 * factory that returns a fresh injector for each fragment instance it is handed.
 */
package unnamed;

import com.lanmenia.app.feature.messaging.conversations.ConversationsFragment;
import dagger.android.AndroidInjector;

/**
 * Injects one ConversationsFragment with the members its subcomponent provides; the Builder makes one per instance.
 */
public interface ConversationsSubcomponentInjector extends AndroidInjector<ConversationsFragment> {

    interface Builder extends AndroidInjector.Factory<ConversationsFragment> {
        @Override
        ConversationsSubcomponentInjector create(ConversationsFragment instance);
    }
}
