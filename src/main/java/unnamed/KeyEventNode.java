/*
 * Holds two optional key callbacks and runs them for key events, wrapping each platform KeyEvent
 * before passing it on. Key-down events go to the preview callback and key-up events go to the
 * main one, and the callback's result becomes the handled flag.
 */
package unnamed;

import android.view.KeyEvent;

import kotlin.jvm.functions.Function1;

public final class KeyEventNode extends androidx.compose.ui.a.c implements KeyInputHandler {
    public Function1 onKeyEvent;
    public Function1 onPreviewKeyEvent;

    public KeyEventNode(Function1 onKeyEvent, Function1 onPreviewKeyEvent) {
        this.onKeyEvent = onKeyEvent;
        this.onPreviewKeyEvent = onPreviewKeyEvent;
    }

    @Override
    public boolean onKeyDown(KeyEvent keyEvent) {
        // A null callback leaves the event unhandled and returns false; the setters can swap
        // callbacks at any time, and the next event uses the new one.
        Function1 function = this.onPreviewKeyEvent;
        if (function != null) {
            return ((Boolean) function.invoke(KeyEventWrapper.wrap(keyEvent))).booleanValue();
        }
        return false;
    }

    @Override
    public boolean onKeyUp(KeyEvent keyEvent) {
        Function1 function = this.onKeyEvent;
        if (function != null) {
            return ((Boolean) function.invoke(KeyEventWrapper.wrap(keyEvent))).booleanValue();
        }
        return false;
    }

    public final void setOnKeyEvent(Function1 function) {
        this.onKeyEvent = function;
    }

    public final void setOnPreviewKeyEvent(Function1 function) {
        this.onPreviewKeyEvent = function;
    }
}
