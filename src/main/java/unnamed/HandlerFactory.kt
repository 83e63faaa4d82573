/*
 * Makes main-thread and custom handlers that may be asynchronous, and wraps handlers in named
 * StateHolder dispatchers. createHandler picks how to build the Handler from the async flag and
 * the API level. mainDispatcher applies it to the main looper once, when the object is first used.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object HandlerFactory {

    @Volatile
    private var choreographer: Choreographer? = null

    @JvmField
    val mainDispatcher: StateHolder? = runCatching {
        NamedHandler(
            handler = this.createHandler(looper = Looper.getMainLooper(), async = true)
        )
    }.getOrNull()



    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        when {
            !async -> {
                return Handler(looper)
            }

            // On API 28 and later, createAsync is looked up by name and invoked as a static method
            // with the looper.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                return Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java
                ).invoke(null, looper) as Handler
            }

            else -> try {
                // Below API 28, the three-argument constructor with a null callback and async set
                // to true is tried; only NoSuchMethodException falls back.
                return Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                ).newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                // Hidden constructor absent. Fall back to non-async constructor.
                return Handler(looper)
            }
        }

    }

    @JvmStatic
    fun createDispatcher(handler: Handler, name: String): StateHolder {
        return NamedHandler(handler, name)
    }
}
