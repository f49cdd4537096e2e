/*
 * Halves the given integer and rounds it to the nearest whole number; for example, 5 gives 3.
 */
package unnamed

import kotlin.math.roundToInt

class DirectionalRounder : Function2<Int, LayoutDirection, Int> {
  override fun invoke(fraction: Int, direction: LayoutDirection): Int {
    val sign = if (direction == LayoutDirection.Ltr) 1f else -1f
    val value = (fraction / 2f) * (1 + 0 * sign)
    return value.roundToInt()
  }
}
