/*
 * Shares one MulticastConsumer per Context among window layout listeners. The consumer is
 * registered with the component when its first listener arrives and removed when its last listener
 * leaves. initializeAsync adds a listener and initialize removes one. Both maps change only under
 * the lock.
 */
package unnamed

import android.content.Context

import androidx.window.extensions.layout.WindowLayoutComponent
import androidx.window.layout.adapter.extensions.MulticastConsumer

import java.util.LinkedHashMap
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantLock

internal class WindowLayoutAdapter(private val component: WindowLayoutComponent) :
    ProviderInitializer {
    private val lock: ReentrantLock = ReentrantLock()
    private val consumers: MutableMap<Context?, MulticastConsumer> = LinkedHashMap()
    /**
     * This maps each listener to its context, so that removal can find the consumer.
     */
    private val callbacks: MutableMap<Callback?, Context?> = LinkedHashMap()
    override fun initialize(listener: Callback) {
        lock.lock()
        try {
            // A listener that is not registered leaves everything unchanged.
            val consumerKey = callbacks[listener] ?: return
            val multicastConsumer = consumers[consumerKey] ?: return
            multicastConsumer.removeListener(listener)
            callbacks.remove(listener)
            // When the last listener for a context leaves, its consumer is unregistered from the
            // component.
            if (multicastConsumer.isEmpty()) {
                consumers.remove(consumerKey)
                component.removeWindowLayoutInfoListener(multicastConsumer)
            }
        } finally {
            lock.unlock()
        }
    }

    override fun initializeAsync(
        context: Context,
        executor: Executor,
        listener: Callback
    ) {
        lock.lock()
        try {
            val consumer = consumers[context]
            // An existing consumer is reused for its context, so the component is not registered
            // again.
            if (consumer != null) {
                consumer.addListener(listener)
                callbacks[listener] = context
            } else {
                val newConsumer = MulticastConsumer(context)
                consumers[context] = newConsumer
                callbacks[listener] = context
                newConsumer.addListener(listener)
                component.addWindowLayoutInfoListener(context, newConsumer)
            }
        } finally {
            lock.unlock()
        }
    }
}
