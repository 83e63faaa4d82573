/*
 * Supplies the typeId and itemId that Item2 declares as values fixed at construction.
 */
package unnamed

abstract class IdentifiedItem(override val typeId: Int, override val itemId: String) : Item2 {
}
