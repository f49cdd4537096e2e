/*
 * Shape state that carries a key and a label, and whose toString returns only the label.
 */
package unnamed

class TextLabel(
  val key: String, val label: String
) : BaseShapeState() {
  override fun toString(): String = label
}
