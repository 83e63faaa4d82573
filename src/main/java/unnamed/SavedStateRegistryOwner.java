package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistryController;

/**
 * A scope that owns [SavedStateRegistry].
 */
public interface SavedStateRegistryOwner extends LifecycleOwner {
    /**
     * The [SavedStateRegistry] owned by this SavedStateRegistryOwner
     */
    SavedStateRegistryController getSavedStateRegistry();
}
