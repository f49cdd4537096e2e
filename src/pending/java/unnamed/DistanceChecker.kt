/*
 * Returns true when the summed vertical gaps between consecutive node centers are smaller than the
 * summed horizontal gaps; fewer than two nodes always yields true.
 */
package unnamed

import kotlin.math.abs

object DistanceChecker {
  @JvmStatic
  fun isWithinRange(viewsWithBounds: ArrayList<SemanticsNode>): Boolean {
    if (viewsWithBounds.size < 2) return true
    val distances = viewsWithBounds.zipWithNext { previous, next ->
      val absY = abs(next.boundsInRoot.center.y - previous.boundsInRoot.center.y)
      val absX = abs(next.boundsInRoot.center.x - previous.boundsInRoot.center.x)
      PackedOffset(MiscUtils.packFloats(absX, absY))
    }
    val sum = distances.reduce { acc, dists ->
      acc + dists
    }
    val x = sum.x
    val y = sum.y
    // Example: centers (0,0) and (10,2) give x 10, y 2, so the result is true.
    return y < x
  }
}
