/*
 * Holds a density, font scale and converter, treats two instances as equal only when all three
 * match, and turns Sp text units into Px through the converter.
 */
package unnamed

class DensityWithConverter(override val density: Float, override val fontScale: Float, val converter: UnitConverter) :
  Density {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DensityWithConverter) return false

    // Float compareTo gives a total order, so NaN equals NaN and 0.0f differs from -0.0f, in line
    // with Float.hashCode.
    if (density.compareTo(other.density) != 0) return false
    if (fontScale.compareTo(other.fontScale) != 0) return false
    if (converter != other.converter) return false

    return true
  }

  override fun hashCode(): Int {
    var result = density.hashCode()
    result = 31 * result + fontScale.hashCode()
    result = 31 * result + converter.hashCode()
    return result
  }

  /**
   * Only the value goes through the converter; density and fontScale are not used here, and any
   * non-Sp unit throws IllegalStateException.
   */
  override fun toPx(textUnit: TextUnit) = if (textUnit.type == TextUnitType.Sp) {
    Px(converter.convert(textUnit.value))
  } else error("Only Sp can convert to Px")

  override fun toString(): String =
    "DensityWithConverter(density=$density, fontScale=$fontScale, converter=$converter)"
}
