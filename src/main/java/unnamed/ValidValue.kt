/*
 * A validation result for a value that has passed so far: validate returns this when the condition
 * holds, otherwise a FailedVerification carrying the value, tag, message, logger and mode.
 */
package unnamed

import androidx.window.core.VerificationMode

internal class ValidValue<T : Any>(
    private val value: T,
    private val tag: String,
    private val verificationMode: VerificationMode,
    private val logger: Logger
) : Validation<T>() {
    override fun getValue(): T = value

    override fun validate(message: String, condition: (value: T) -> Boolean): Validation<T> {
        return if (condition(value)) {
            this
        } else {
            FailedVerification(value, tag, message, logger, verificationMode)
        }
    }
}
