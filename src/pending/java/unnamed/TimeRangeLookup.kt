/*
 * Answers whether the entry at a given time is active by scanning the helper's state list.
 */
package unnamed

import java.util.ArrayList

class TimeRangeLookup(
    val events: EventSource<RangeEvent>,
    val helper: LocationHelper,
) {
    var matched: Boolean = false

    fun isActiveAt(time: Long): Boolean {
        val entries = helper.state as ArrayList<*>
        for (i in 0 until entries.size) {
            val entry = entries[i] as EventEntry
            // The first entry with equal time decides; no match, or an empty list, gives false.
            if (PointerId.equalsImpl(entry.time, time)) {
                return entry.active
            }
        }
        return false
    }
}
