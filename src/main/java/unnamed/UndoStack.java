/*
 * Undo stack of a current value over a history list: push saves the current value and then
 * replaces it, pop restores the newest saved one, and clear empties history, restores initial and
 * calls onReset. All three go through the overridable getCurrent and setCurrent.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class UndoStack implements StackOps {

    public final Object initial;
    public Object current;
    public final List history;

    public UndoStack(Object initial) {
        this.initial = initial;
        this.history = new ArrayList();
        this.current = initial;
    }

    @Override
    public void push(Object value) {
        this.history.add(this.getCurrent());
        this.setCurrent(value);
    }

    @Override
    public void pop() {
        if (this.history.isEmpty()) {
            Checks.fail("empty stack");
        }
        // With initial A, push B and push C leave history [A, B] and current C; pop then sets
        // current to B and history to [A].
        this.setCurrent(this.history.remove(this.history.size() - 1));
    }

    @Override
    public final void clear() {
        this.history.clear();
        this.setCurrent(this.initial);
        this.onReset();
    }

    public Object getCurrent() {
        return this.current;
    }

    public final Object getInitial() {
        return this.initial;
    }

    public abstract void onReset();

    public void setCurrent(Object value) {
        this.current = value;
    }
}
