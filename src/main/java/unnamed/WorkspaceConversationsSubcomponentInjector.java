/*
 * Per-fragment injector contract: the Builder takes one WorkspaceConversationsFragment and returns
 * an injector bound to it, whose inject fills that fragment's fields.
 */
package unnamed;

import com.lanmenia.app.feature.messaging.conversations.WorkspaceConversationsFragment;
import dagger.android.AndroidInjector;

/**
 * Injects one WorkspaceConversationsFragment with the members its subcomponent provides; the Builder makes one per instance.
 */
public interface WorkspaceConversationsSubcomponentInjector extends AndroidInjector<WorkspaceConversationsFragment> {

    /**
     * create receives the instance first, so providers inside the subcomponent can hand this same
     * fragment to the module's functions.
     */
    interface Builder extends AndroidInjector.Factory<WorkspaceConversationsFragment> {
        @Override
        WorkspaceConversationsSubcomponentInjector create(WorkspaceConversationsFragment instance);
    }
}
