/*
 * Sorts by mode, where mode 0 compares Order objects and any other mode compares HostConfig
 * objects. For orders, ones accepted with pickup come first, and within each side the latest
 * sortInstant comes first. For host configs, the highest group comes first, falling back to
 * priority and then 0 when a value is missing.
 */
package unnamed

import java.util.Comparator

class OrderComparator(val mode: Int) : Comparator<Any> {
  override fun compare(o1: Any, o2: Any): Int {
    if (mode == 0) {
      o1 as Order
      o2 as Order
      return when {
        OrderStatusUtils.isAcceptedWithPickup(o1) && OrderStatusUtils.isAcceptedWithPickup(o2) -> {
          sortCompare(o1, o2)
        }

        OrderStatusUtils.isAcceptedWithPickup(o1) -> -1
        OrderStatusUtils.isAcceptedWithPickup(o2) -> 1
        else -> sortCompare(o1, o2)
      }
    }

    o2 as HostConfig
    val group2 = o2.group?:o2.priority?:0
    o1 as HostConfig
    val group1 = o1.group?:o1.priority?:0

    // The operands are swapped for descending order, so groups 3 and 1 give 3 first.
    return group2.compareTo(group1)
  }

  /**
   * Используем самое позднее
   */
  private fun sortCompare(o1: Order, o2: Order): Int {
    val sort2 = o2.sortInstant
    val sort1 = o1.sortInstant
    return when {
      sort2 != null && sort1 != null -> sort2.compareTo(sort1)
      // A null instant sorts after a non-null one, and two nulls count as equal.
      sort2 == null -> if (sort1 == null) 0 else 1
      else -> -1
    }
  }

  companion object {
    @JvmField
    val ORDER_COMPARATOR = OrderComparator(0)
  }
}
