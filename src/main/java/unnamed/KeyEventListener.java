/*
 * Modifier node contract that receives key-down and key-up events, each returning a boolean.
 */
package unnamed;

import android.view.KeyEvent;

public interface KeyEventListener extends ModifierNodeBase {
    boolean onKeyDown(KeyEvent event);

    boolean onKeyUp(KeyEvent event);
}
