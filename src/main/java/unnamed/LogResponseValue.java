/*
 * Immutable value holding how long to wait before the next log request, compared by that wait
 * alone.
 */
package unnamed;

public final class LogResponseValue extends LogResponse {
   public final long nextRequestWaitMillis;

   public LogResponseValue(long nextRequestWaitMillis) {
      this.nextRequestWaitMillis = nextRequestWaitMillis;
   }

   @Override
   public long getNextRequestWaitMillis() {
      return this.nextRequestWaitMillis;
   }

   @Override
   public boolean equals(Object o) {
      if(o == this) {
         return true;
      } else if(!(o instanceof LogResponse)) {
         return false;
      } else {
         LogResponse that = (LogResponse)o;
         return this.nextRequestWaitMillis == that.getNextRequestWaitMillis();
      }
   }

   @Override
   public int hashCode() {
      long h$ = this.nextRequestWaitMillis;
      // Folds the 64-bit wait into 32 bits by xoring its two halves, then mixes in a constant.
      return (int)(h$ ^ h$ >>> 32) ^ 1000003;
   }

   @Override
   public String toString() {
      return "LogResponse{nextRequestWaitMillis=" + this.nextRequestWaitMillis + "}";
   }
}
