/*
 * Fetches a value from the measurement service, stores it in a shared AtomicReference, then wakes
 * a thread waiting on that reference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ValueFetchRunnable implements Runnable {
    public final AtomicReference result;
    public final com.google.android.gms.measurement.internal.e measurementService;

    public ValueFetchRunnable(com.google.android.gms.measurement.internal.e measurementService, AtomicReference result) {
        this.result = result;
        this.measurementService = measurementService;
    }

    @Override
    public final void run() {
        AtomicReference atomicReference = this.result;
        com.google.android.gms.measurement.internal.e service = this.measurementService;
        synchronized (atomicReference) {
            try {
                this.result.set(service.a().H(service.k().A()));
            } finally {
                // This sits in finally so a waiter is woken even when the fetch throws; notify
                // wakes only one thread waiting on this reference.
                result.notify();
            }
        }
    }
}
