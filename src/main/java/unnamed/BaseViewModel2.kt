/*
 * Abstract Serializer2 of Any whose subclasses must also implement count.
 */
package unnamed

abstract class BaseViewModel2: Serializer2<Any>{

    abstract fun count(s: Any?) :Int
}
