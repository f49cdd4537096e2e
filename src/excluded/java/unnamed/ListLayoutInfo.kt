/*
 * Read-only layout data for a list: visible items, offset, padding, direction, counts, viewport
 * size and axis.
 */
package unnamed

interface ListLayoutInfo {
  val visibleItems: List<ItemInfo>
  val offset: Long
  val beforeContentPadding: Int
  val isReversed: Boolean
  val firstVisibleIndex: Int
  val totalCount: Int
  val viewportSize: Int
  val scrollAxis: TransitionPhase2
  val orientation: Orientation
}
