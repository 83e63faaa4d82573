/*
 * Yields each source element whose selected key has not appeared before, so the first element with
 * a given key wins.
 */
package unnamed

class DistinctIterator(private val source: Iterator<Any?>, private val keySelector: (Any?)->Any?) : AbstractIterator<Any?>() {
    private val seenKeys = HashSet<Any?>()
    override fun computeNext() {
        while (source.hasNext()) {
            val next = source.next()
            val key = keySelector(next)
            // add returns false for a repeated key, null included, so that element is skipped.
            if (seenKeys.add(key)) {
                setNext(next)
                return
            }
        }
        done()
    }
}
