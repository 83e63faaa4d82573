/*
 * Offers a static helper that exposes a map's entries as a lazy sequence.
 */
package unnamed

abstract class MapUtils private constructor() : MapUtilsBase() {
    companion object {
        @JvmStatic
        fun entrySequence(map: Map<*, *>): Sequence<Map.Entry<*, *>> {
            return map.entries.asSequence()
        }
    }
}
