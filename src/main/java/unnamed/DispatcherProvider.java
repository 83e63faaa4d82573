/*
 * Returns the dispatcher that DispatcherHolder.DEFAULT currently holds, on every call.
 */
package unnamed;

public abstract class DispatcherProvider {
   public static final Dispatcher getDispatcher() {
      return DispatcherHolder.DEFAULT.get();
   }
}
