/*
 * Packs a unit type and a float into the one Long a TextUnit holds; the mask keeps a negative
 * float's sign extension out of the unit bits.
 */
package unnamed

object TextUnitFactory {
    /** A TextUnit of the unit type's bits (32-39) and the value's float bits (lower 32). */
    fun pack(unitType: Long, v: Float): TextUnit = TextUnit(unitType or (v.toBits().toLong() and 0xFFFFFFFF))
}
