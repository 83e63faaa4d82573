package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.StateFlowImpl

private class SignalSlot : SlotBase<StateFlowImpl<*>>() {
        /**
         * Slot state:
         * * `null` -- the slot is free
         * * `NO_SIGNAL` -- the slot is allocated and no signal is pending
         * * `NO_SIGNAL_PENDING` -- a signal arrived while nobody was waiting
         * * a [CancellableContinuation] -- a waiter suspended in [awaitSignal]
         */
        private val state = AtomicReference<Any?>(null)

        /**
         * Only a free slot (null state) can be claimed. A slot in any other state is refused.
         */
        override fun tryAcquire(impl: StateFlowImpl<*>): Boolean {
            if (state.get() != null) return false
            state.set(NO_SIGNAL)
            return true
        }

        override fun clearWaiters(impl: StateFlowImpl<*>): Array<Continuation<Unit>> {
            // Frees the slot and returns EMPTY_RESULT rather than any continuation stored in
            // state.
            state.set(null)
            return EMPTY_RESULT
        }

        /**
         * Suspends until signaled.
         */
        suspend fun awaitSignal() {
            // If the CAS fails, the state is not NO_SIGNAL, for example because a signal is
            // already pending. The waiter then resumes at once and leaves that state as it is.
            suspendCancellableCoroutine<Unit> { cont ->
                if (!state.compareAndSet(NO_SIGNAL, cont)) {
                    cont.resume(Unit)
                }
            }
        }

        fun signal() {
            while (true) { // CAS loop
                // The loop retries when another thread changes state between get and
                // compareAndSet.
                val oldState = state.get()

                when {
                    oldState == null || oldState === NO_SIGNAL_PENDING -> return // ignore signal & return
                    oldState === NO_SIGNAL -> if (state.compareAndSet(oldState, NO_SIGNAL_PENDING)) return // state set to pending -> return
                    else -> { // a waiter is suspended
                        if (state.compareAndSet(oldState, NO_SIGNAL)) { // reset to NO_SIGNAL
                            // State is reset before resuming, so a signal that arrives during
                            // wake-up is recorded as pending rather than lost.
                            @Suppress("UNCHECKED_CAST")
                            (oldState as CancellableContinuation<Unit>).resume(Unit) // then wake up waiter
                            return
                        }
                    }
                }
            }
        }

        /**
         * This always leaves the state at NO_SIGNAL. The !! throws if the slot is free.
         */
        fun tryConsume(): Boolean {
            // try consuming the state
            val oldState = state.getAndSet(NO_SIGNAL)!!
            return oldState === NO_SIGNAL_PENDING // true if there is a pending signal
        }
    }
