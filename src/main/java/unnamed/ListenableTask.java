/*
 * A Future that also takes listener Runnables, each given together with an Executor.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public abstract interface ListenableTask
        extends Future
{
  public abstract void addListener(Runnable listener, Executor executor);
}
