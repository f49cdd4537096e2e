/*
 * Single-method interface that computes a Long from an anchor, a popup content size, a direction
 * and a zone size.
 */
package unnamed

fun interface ValueResolver2 {

    fun compute(anchor: vZ0, popupContentSize: Long, direction: M91, zoneSize: Long): Long
}
