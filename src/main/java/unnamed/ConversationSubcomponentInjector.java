/*
 * Declares the per-activity injector for ConversationActivity. The activity passed to create is
 * the one that is later injected.
 */
package unnamed;

import com.lanmenia.app.feature.messaging.conversation.ConversationActivity;
import dagger.android.AndroidInjector;

/**
 * Injects one ConversationActivity with the members its subcomponent provides; the Builder makes one per instance.
 */
public interface ConversationSubcomponentInjector extends AndroidInjector<ConversationActivity> {

    interface Builder extends AndroidInjector.Factory<ConversationActivity> {
        @Override
        ConversationSubcomponentInjector create(ConversationActivity instance);
    }
}
