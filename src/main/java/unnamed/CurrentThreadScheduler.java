/*
 * current wraps the calling thread in a new BlockingEventLoop on each call.
 */
package unnamed;

public abstract class CurrentThreadScheduler {

    public static final EventLoop current() {
        return new BlockingEventLoop(Thread.currentThread());
    }

}
