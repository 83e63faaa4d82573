/*
 * Helpers that treat a Long as two 32-bit ints, with the high half in the upper bits and the low
 * half in the lower bits. plus and minus work on each half separately, so each half wraps on its
 * own. pack returns its argument unchanged.
 */
package unnamed

// PackedIntPair packs two int as one Long
abstract class PackedIntPair {
    companion object {
        val ZERO = pack(0)

        fun pack(a: Long): Long {
            return a;
        }

        fun isSame(a1: Long, a2: Long): Boolean {
            return a1 == a2
        }

        fun Long.getHigh() = (this shr 32).toInt()

        fun Long.getLow() = toInt()

        fun minus(value: Long, other: Long): Long {
            val h = value.getHigh();
            val l = value.getLow();

            val oH = other.getHigh();
            val oL = other.getLow();

            // The low result is masked so that a negative low half does not sign-extend into the
            // high half. For example, (0,0) minus (0,1) gives low -1, which becomes 0xFFFFFFFF,
            // and high stays 0.
            return pack(
                (h - oH).toLong() shl 32 or ((l - oL).toLong() and 0xFFFFFFFFL)
            )
        }

        fun plus(value: Long, other: Long): Long {
            val h = value.getHigh();
            val l = value.getLow();

            val oH = other.getHigh();
            val oL = other.getLow();

            return pack((h + oH).toLong() shl 32 or ((l + oL).toLong() and 0xFFFFFFFFL))
        }
    }
}
