@file:JvmName("ListGrouping")

package unnamed

import java.util.LinkedList

/**
 * Keeps one representative of each group of overlapping items, together with the items of the
 * group that the representative does not dominate.
 */
fun <H> Collection<H>.mergeClusters(
  pointFunc:
  Function1<H, DescriptorKey>
): Collection<H> {
  // An empty or single-item collection is returned as the same instance.
  if (size <= 1) {
    return this
  }
  // Works on a copy, so the receiver is not changed, and removeFirst on a LinkedList is cheap.
  val unmerged = LinkedList<H>(this)
  val output = CompactSet<H>()

  while (unmerged.isNotEmpty()) {
    val cluster = unmerged.removeFirst()
    val overlaps = CompactSet<H>()
    val collided =
      GroupingUtils.takeOverlapping(cluster, unmerged, pointFunc, ConflictHandler(2, overlaps))

    // A single item without conflicts is kept as is
    if (collided.size == 1 && overlaps.isEmpty()) {
      output.add(collided.single())
      continue
    }
    val mergeBase = GroupingUtils.pickRepresentative(collided, pointFunc)
    val mergeBaseCoordinates = pointFunc(mergeBase)

    // Items the representative dominates are dropped. The rest are kept alongside it.
    collided.forEach {
      if (!GroupingUtils.dominates(mergeBaseCoordinates, pointFunc(it))) {
        overlaps.add(it)
      }
    }
    if (overlaps.isNotEmpty()) {
      output.addAll(overlaps)
    }
    // Each group's representative is added after that group's kept overlaps.
    output.add(mergeBase)
  }
  return output
}
