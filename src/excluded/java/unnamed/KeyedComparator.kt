/*
 * Compares two items in one of two ways chosen by kind, and comparator holds whatever helper that
 * mode casts it to.
 */
package unnamed

class KeyedComparator(
    val kind: Int,
    val comparator: Any?
) : Comparator<Any?> {

    override fun compare(node1: Any?, node2: Any?): Int {
        return when (kind) {
            // Nodes whose BoundsComparator result is 0 are then ordered by id, so equal bounds
            // still give a fixed order.
            0 -> {
                val byPosition = (comparator as BoundsComparator).compare(node1, node2)
                if (byPosition == 0) {
                    ComparisonUtils.compareValues((node1 as AccessibilityNode).id, (node2 as AccessibilityNode).id)
                } else {
                    byPosition
                }
            }

            else -> {
                // Any kind other than 0 compares the values that indexLookup.Code returns for the
                // two items' keys.
                val key = (node1 as KeyedItem).getKey()
                val indexLookup = comparator as androidx.compose.foundation.lazy.layout.cON
                ComparisonUtils.compareValues(indexLookup.Code(key), indexLookup.Code((node2 as KeyedItem).getKey()))
            }
        }
    }
}
