/*
 * Builds measure results for layout code, checking that the size fits before it wraps the size,
 * the alignment lines, the scope and the placement block.
 */
package unnamed

public interface LayoutMeasureScope : LayoutDirectional {
  public fun createLayout(
    width: Int,
    height: Int,
    alignmentLines: Map<AlignmentLine, Int>,
    placementBlock: Placeable.Place.() -> Unit,
  ): MeasureResult {
    // Each dimension has to fit into 24 bits.
    if ((width and 0xFFFFFF.inv()) != 0 || (0xFFFFFF.inv() and height) != 0) {
      // A negative size or one of 16777216 (0x1000000) or more has a bit outside the low 24 set,
      // so it lands here.
      throwError("Size($width x $height) is out of range. Each dimension must be between 0 and 16777215.")
    }
    return LayoutMeasureResult(
      width,
      height,
      alignmentLines,
      this,
      placementBlock,
    )
  }

  /**
   * Forwards its arguments unchanged to createLayout, so the same size check applies.
   */
  public fun layoutWithAlignment(
    width: Int,
    height: Int,
    alignmentLines: Map<AlignmentLine, Int>,
    layoutBlock: Placeable.Place.() -> Unit,
  ): MeasureResult = createLayout(width, height, alignmentLines, layoutBlock)
}
