/*
 * Draws a Box styled as a surface around the given content. The container color is first adjusted
 * for elevation against the current LocalSurfaceColors. Surface, semantics and pointer-input
 * modifiers then follow in that order, and the content receives the box's minimum constraints.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Composable
fun RideCardContent(
  modifier: Modifier,
  shape: SurfaceShape,
  containerColor: Color,
  elevation: Dp,
  border: BorderStroke?,
  shadowElevation: Dp,
  content: @Composable () -> Unit
) {
  val colorScheme = LocalSurfaceColors.current
  val surfaceColor = surfaceColorAtElevation(containerColor, colorScheme, elevation)
  Box(
    modifier = modifier
      .surface(shape, surfaceColor, border, shadowElevation)
      .semantics(false, SurfaceSemanticsBlock)
      .pointerInput(Unit, PointerInputBlocks(2, null)),
    propagateMinConstraints = true,
    content = { content() }
  )
}
