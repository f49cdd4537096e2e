/*
 * Turns a range bound into an int. An Exact bound yields its index, and an open bound yields
 * Int.MIN_VALUE for FIRST or Int.MAX_VALUE for LAST.
 */
package unnamed

import kotlin.NoWhenBranchMatchedException

object BoundResolver2 {
    @JvmStatic
    fun resolveBound(nd: RangeBound, uf: BoundDirection): Int {
        return if (nd is RangeBound.Exact) {
            (nd as RangeBound.Exact).index
        } else when (uf) {
            BoundDirection.FIRST -> Int.MIN_VALUE
            BoundDirection.LAST -> Int.MAX_VALUE
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
