/*
 * Builds BorderModifierNode instances from a fixed enabled flag, width and color, and compares
 * factories by those three values.
 */
package unnamed

class BorderModifierFactory(
  private val enabled: Boolean,
  private val width: Float,
  private val color: Long,
) : ModifierFactory {

  override fun create(source: PointerInputSource): ModifierNode {
    return BorderModifierNode(source, enabled, width, object : ColorSource {
      override fun getColor(): Long = color
    })
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BorderModifierFactory) return false

    return enabled == other.enabled && DpValues.areEqual(width, other.width) && null == null && Color2.isSameColor(
      color,
      other.color
    )
  }

  override fun hashCode(): Int {
    var result = enabled.hashCode()
    // The enabled hash times 31 is combined with the width first; the color hash is added last.
    result = FeatureToggles.combineHash(result * 31, width, 961)
    return color.hashCode() + result
  }
}
