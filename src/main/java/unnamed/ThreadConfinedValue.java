/*
 * Holds a value visible only to the thread that created it. Other threads see hasValue as false,
 * and getValue throws IllegalStateException for them.
 */
package unnamed;

public class ThreadConfinedValue {

    public final Object value;
    public final Thread ownerThread;

    public ThreadConfinedValue(Object value) {
        this.value = value;
        this.ownerThread = Thread.currentThread();
    }

    public Object getValue() {
        if (!hasValue()) {
            throw new IllegalStateException("No value in this thread (hasValue should be checked before)");
        }
        return value;
    }

    public boolean hasValue() {
        return ownerThread == Thread.currentThread();
    }
}
