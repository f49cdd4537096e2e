/*
 * Holds a medium button's colors. The disabled title color is declared in the body, so equals,
 * hashCode and copy ignore it.
 */
package unnamed

data class MediumButtonColorSet(
  val highlightedBackgroundColor: Color,
  val backgroundColor: Color,
  val titleColor: Color,
) {
  val disabledTitleColor: Color = titleColor
}
