/*
 * Job node that reads its job's state when notified and resumes the stored continuation from that
 * state. A HandledFailure state becomes a failed resumption, and anything else is unboxed first.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

// Resumes the waiting continuation with the job's final value or failure.
public final class ContinuationResumeHandler extends JobNode {
    public final kotlinx.coroutines.c continuation;

    public ContinuationResumeHandler(kotlinx.coroutines.c continuation) {
        this.continuation = continuation;
    }

    @Override
    public boolean getOnCancelling() {
        return false;
    }

    @Override
    public void onJobCancelled(Throwable cause) {
        // The cause argument is not used; the outcome is taken from the job's current state
        // instead.
        Object state = getJob().getState();
        if (state instanceof HandledFailure) {
            Continuation cont = this.continuation;
            Result.Companion companion = Result.c;
            cont.resumeWith(Result.b(ResultKt.a(((HandledFailure) state).cause)));
            return;
        }
        Continuation cont2 = this.continuation;
        Result.Companion companion2 = Result.c;
        // Any non-failure state goes through JobStates.unboxState before resuming, so the
        // continuation receives the unboxed value.
        cont2.resumeWith(Result.b(JobStates.unboxState(state)));
    }
}
