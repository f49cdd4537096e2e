/*
 * Implements Function2<Composer, Int, Unit> by calling DrawBackground with every captured argument
 * and the Composer it is given.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ContentComposableLambda(
  val modifier: Modifier,
  val colors: OutlineShape?,
  val minWidth: Long,
  val maxWidth: Long,
  val shape: BorderStroke?,
  val elevation: Float,
  val contentStyle: (@Composable
  () -> Unit),
  val flags: Int,
  val changed: Int
) : Function2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, p2: Int) {
    // The Int argument p2 is unused. Bit 0 is set on flags before updateChangedFlags rewrites
    // them, and changed is passed on unmodified.
    DrawBackground(
      modifier, colors, minWidth, maxWidth, shape, elevation, contentStyle, p1,
      CommonUtils2.updateChangedFlags(flags or 1), changed
    )
  }
}
