/*
 * Stands for a check that already failed, and acts on its verification mode when the value is
 * requested.
 */
package unnamed

import androidx.window.core.VerificationMode
import androidx.window.core.WindowStrictModeException

class FailedVerification<T : Any>(
    private val value: T,
    private val tag: String,
    private val message: String,
    private val logger: i70,
    private val verificationMode: VerificationMode
) : ZS0<T>() {

    private val exception = WindowStrictModeException(b(value, message)).also {
        // The two innermost frames are removed from the exception's trace.
        it.stackTrace = it.stackTrace.drop(2).toTypedArray()
    }

    override fun a(): T? {
        return when (verificationMode) {
            // STRICT throws the prebuilt exception, LOG logs the message and returns null, and
            // QUIET returns null silently.
            VerificationMode.STRICT -> throw exception
            VerificationMode.LOG -> {
                logger.a(tag, b(value, message))
                null
            }
            VerificationMode.QUIET -> null
        }
    }

    /**
     * Further checks are not run; returning this keeps the failure through a chain of calls.
     */
    override fun c(message: String, condition: (T) -> Boolean): ZS0<T> {
        return this
    }
}
