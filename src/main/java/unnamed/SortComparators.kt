/*
 * Comparator whose mode picks the rule: mode 0 orders TerminatedOrder by sortDate with undated
 * entries last, and any other mode orders TreeNode by depth, shallow first.
 */
package unnamed

class SortComparators(@JvmField val mode: Int) : Comparator<Any> {
    override fun compare(lhs: Any, rhs: Any): Int {
        when (mode) {
            0 -> {
                val lhsDate = (lhs as TerminatedOrder).sortDate
                val rhsDate = (rhs as TerminatedOrder).sortDate
                // Entries without a date are placed after dated ones
                return if (lhsDate != null && rhsDate != null) lhsDate.compareTo(rhsDate)
                else if (lhsDate != null) -1
                else if (rhsDate != null) 1
                else 0
            }
            else -> {
                val left = lhs as TreeNode
                val right = rhs as TreeNode
                val byDepth = left.depth.compareTo(right.depth)
                // Equal depths fall back to hash codes, so two distinct nodes with equal depth and
                // equal hash compare as 0.
                return if (byDepth == 0) left.hashCode().compareTo(right.hashCode()) else byDepth
            }
        }
    }

    companion object {
        @JvmField
        val byDate = SortComparators(0)
    }
}
