package unnamed;

import android.view.View;

/**
 * Base binding that adds nothing beyond the superclass constructor.
 */
public abstract class BaseBinding extends l71 {

    public BaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
