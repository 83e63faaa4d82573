/*
 * Hands out increasing int ids from a shared atomic counter, starting at 1.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class IdGenerator {

    public static AtomicInteger sCounter = new AtomicInteger(0);

    public static final int nextId() {
        // After Integer.MAX_VALUE, the counter wraps to Integer.MIN_VALUE.
        return sCounter.addAndGet(1);
    }

}
