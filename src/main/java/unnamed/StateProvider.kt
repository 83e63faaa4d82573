/*
 * Base class holding a StateHolder built from the initial-state function; subclasses define
 * combine.
 */
package unnamed

abstract class StateProvider(
    initialState: () -> Any?
) {
    open val valueHolder: ValueHolder = StateHolder(initialState)

    abstract fun combine(source: Source, previous: ValueHolder): ValueHolder
}
