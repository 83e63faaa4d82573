package unnamed

import kotlin.ULong

/**
 * An iterator over a progression of values of type `ULong`.
 * @property step the number by which the value is incremented on each step.
 */
class ULongProgressionIterator(first: ULong, last: ULong, step: Long) : Iterator<ULong> {
    private val last: ULong = last
    private var hasRemaining: Boolean
    private val step: ULong = step.toULong()
    private var next: ULong

    init {
        // An empty progression leaves hasRemaining false, so the first next() throws.
        hasRemaining = if (step > 0) first <= last else first >= last
        next = if (hasRemaining) first else last
    }
    
    override fun hasNext(): Boolean = hasRemaining
    
    override fun next(): ULong {
        val value = next
        // Reaching last ends iteration without stepping past it, which keeps the unsigned addition
        // from wrapping.
        if (value == last) {
            if (!hasRemaining) throw NoSuchElementException()
            hasRemaining = false
        }
        else {
            next += step
        }
        return value
    }
}
