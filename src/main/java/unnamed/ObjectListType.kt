package unnamed

/**
 * Exists only to fix the type argument MutableList<Any> of q31.
 */
class ListType : q31<MutableList<Any>>()
