package unnamed

/**
 * Placeable of a fixed size that draws nothing and provides no alignment lines.
 */
class SpacerNode(width: Int, height: Int) : MeasuredNode() {
  override fun draw(position: Long, zIndex: Float, layerBlock: (ContentScope) -> Unit) {}

  /**
   * Returns Int.MIN_VALUE for every alignment key it is asked about.
   */
  override fun measure(line: AlignmentKey): Int = Int.MIN_VALUE

  init {
    setSize(UnitUtils.of(width, height))
  }
}
