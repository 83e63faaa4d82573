/*
 * Shares one scheduler-backed dispatcher, DEFAULT, built from the pool sizes, keep-alive time and
 * name in SchedulerConstants.
 */
package unnamed;

public final class DefaultDispatcher extends SchedulerDispatcher {

   public static final DefaultDispatcher DEFAULT = new DefaultDispatcher();

   public DefaultDispatcher() {
      super(SchedulerConstants.CORE_POOL_SIZE, SchedulerConstants.MAX_POOL_SIZE,
            SchedulerConstants.IDLE_WORKER_KEEP_ALIVE_NS, SchedulerConstants.DEFAULT_SCHEDULER_NAME);
   }

   @Override
   public ContextElement limitedParallelism(int parallelism, String name) {
      DispatcherUtil.checkParallelism(parallelism);
      // After checkParallelism validates the value, parallelism at or above the core pool size
      // goes to DispatcherUtil with this dispatcher, and lower values take the superclass path.
      if (parallelism >= SchedulerConstants.CORE_POOL_SIZE) return DispatcherUtil.createLimitedDispatcher(this, name);
      return super.limitedParallelism(parallelism, name);
   }

   @Override
   public void close() {
      // Closing always throws.
      throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
   }
   
   @Override
   public String toString() {
      return "Dispatchers.Default";
   }
}
