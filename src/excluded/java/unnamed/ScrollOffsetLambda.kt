/*
 * Computes an offset from the scroll bar config for a size and layout direction, always starting
 * from AZ0(0L).
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection

class ScrollOffsetLambda(private val flingBehavior: ScrollBarConfig) : Function2<AZ0, LayoutDirection, rZ0> {
  override fun invoke(size: AZ0, layoutDirection: LayoutDirection): rZ0 {
    return flingBehavior.computeOffset(AZ0(0L), size, layoutDirection)
  }
}
