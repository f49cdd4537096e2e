/*
 * Function reference that, for a start position and a count, returns one item index per lane, read
 * from the receiver's lane data. Lanes before the start item's lane get the nearest earlier items.
 * The start lane gets the start position. Each later lane gets the next position assigned to it,
 * or the end of the searched range.
 */
package unnamed

import kotlin.math.min

class LaneIndexFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceBase(arity, receiver, owner, name, signature, flags), Function2<Int, Int, IntArray> {
    override fun invoke(p1: Int, p2: Int): IntArray {
        var startPosition = p1
        var maxCount = p2
        val laneSource = receiver as LaneSource
        // Sized by maxCount, with one slot per lane index.
        val result = IntArray(maxCount)
        (laneSource.lanes.value as LaneLayout).items.update(startPosition)
        val nd = laneSource.sizes
        val endPosition = startPosition + maxCount

        nd.ensureValidIndex(endPosition)

        val laneCount = nd.getLane(startPosition)
        // A lane of -1 or -2 counts as no lane, so no earlier lanes are filled; otherwise the
        // count of earlier lanes is capped at maxCount.
        var filledCount = if (laneCount != -2 && laneCount != -1) {
            require(laneCount >= 0) { "Expected positive lane number, got $laneCount instead." }
            min(laneCount, maxCount)
        } else {
            0
        }

        var lastFound = startPosition

        // Walks backward lane by lane, and each lookup starts from the index found for the lane
        // after it; once no earlier item is found, the walk stops.
        for (i in filledCount - 1 downTo 0) {
            lastFound = nd.findPreviousItemIndex(lastFound, i)
            result[i] = lastFound

            if (lastFound == -1) {
                ArrayUtils.fillInts(result, -1, i, 2)
                break
            }
        }

        result[filledCount] = startPosition

        // Each later lane continues scanning from the previous lane's result, so results rise.
        // When the scan reaches anchor plus lanes.size, that bound is stored.
        while (++filledCount < maxCount) {
            startPosition++
            val searchEnd = nd.anchor + nd.lanes.size

            while (true) {
                if (startPosition < searchEnd) {
                    if (!nd.assignedToLane(startPosition, filledCount)) {
                        startPosition++
                        continue
                    }
                } else {
                    startPosition = nd.anchor + nd.lanes.size
                }
                result[filledCount] = startPosition
                break
            }
        }

        return result
    }
}
