package unnamed

/** A form field that can add another copy of its input, up to its limit. */
interface CloneableController {
    /** False, adding nothing, once the limit is reached. */
    fun tryClone(): Boolean
}
