/*
 * Job handler that resumes a stored continuation with Unit when it is invoked.
 */
package unnamed;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ResumeOnCancel extends JobNode {
   public final Continuation continuation;

   public ResumeOnCancel(Continuation continuation) {
      this.continuation = continuation;
   }

   @Override
   public void invoke(Throwable cause) {
      Continuation continuation = this.continuation;
      Result.Companion companion = Result.Companion;
      continuation.resumeWith(Result.b(Unit.INSTANCE));
   }

   @Override
   public boolean getOnCancelling() {
      return false;
   }
}
