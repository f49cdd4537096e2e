/*
 * Calls dismissScreen on the scope, then, unless the stroke width equals zero, draws a line in the
 * brush's value across the full width of the scope.
 */
package unnamed

class DrawStrokeLambda(val strokeWidth: Float, val brush: Brush) : Function1<Navigator, Unit> {

  override operator fun invoke(scope: Navigator) {
    scope.dismissScreen()
    val width = strokeWidth
    if (!DpMath.areEqual(width, 0f)) {
      // Example: width 2 at density 3 gives 6 px, so y is the height minus 3.
      val strokeWidthPx = scope.density * width
      // The line runs along the bottom edge, centered on the stroke.
      val y = PackedSize.height(scope.size) - strokeWidthPx / 2
      MapDrawScope.drawLine(
        scope,
        brush.value,
        MiscUtils.packFloats(0f, y),
        MiscUtils.packFloats(PackedSize.width(scope.size), y),
        strokeWidthPx,
        0f,
        496
      )
    }
  }
}
