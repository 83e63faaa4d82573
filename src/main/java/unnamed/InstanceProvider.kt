/*
 * Gives any ContextHolder the shared ErrorReporter instance as a property.
 */
package unnamed

val ContextHolder.errorReporter: ErrorReporter
    get() = ErrorReporter.getInstance()
