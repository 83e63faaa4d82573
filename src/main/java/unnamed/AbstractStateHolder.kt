/*
 * Abstract dispatcher whose subclasses must implement copy returning this type.
 */
package unnamed

abstract class AbstractStateHolder : MainCoroutineDispatcher(), Copyable {
    abstract override fun copy(): AbstractStateHolder
}
