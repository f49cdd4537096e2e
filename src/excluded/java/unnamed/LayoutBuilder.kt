/*
 * Turns a pointer event into per-pointer change records by pairing each pointer's current data
 * with what was remembered for the same id on the previous call. Calls must follow event order,
 * because each call rewrites the cache that the next call reads.
 */
package unnamed

internal class LayoutBuilder {

    /**
     * Keyed by pointer id, holding uptime, on-screen position and down flag from the last call in
     * which that pointer was down.
     */
    val cache = LongKeyMap<CachedItem>()

    fun buildLayoutResult(
        pointerEvent: LocationHelper,
        view: androidx.compose.ui.platform.cON
    ): TimeRangeLookup {
        val pointers = pointerEvent.state
        val changes = LongKeyMap<PointerChange>(pointers.size)
        for (i in pointers.indices) {
            val data = pointers[i]
            val cachedItem = cache.get(data.id)
            val previousTime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // A pointer with no cached entry reports its current time and position as the previous
            // ones, with previousDown false, so it reads as a fresh press.
            if (cachedItem == null) {
                previousTime = data.uptime
                previousPosition = data.position
                previousDown = false
            } else {
                // The cached value is an on-screen position, so it goes through view.J before use,
                // while a new pointer reuses data.position as it is.
                previousPosition = view.J(cachedItem.positionOnScreen)
                previousTime = cachedItem.uptime
                previousDown = cachedItem.down
            }
            changes.put(
                data.id,
                PointerChange(
                    data.id,
                    data.uptime,
                    data.position,
                    data.down,
                    data.pressure,
                    previousTime,
                    previousPosition,
                    previousDown,
                    data.type,
                    data.historical,
                    data.scrollDelta,
                    data.originalEventPosition
                )
            )
            // Only pointers that are still down are remembered for the next event
            if (data.down) {
                cache.put(data.id, CachedItem(data.uptime, data.positionOnScreen, data.down))
            } else {
                cache.remove(data.id)
            }
        }
        // The result holds the change map alongside the original event.
        return TimeRangeLookup(changes, pointerEvent)
    }

    class CachedItem(val uptime: Long, val positionOnScreen: Long, val down: Boolean)
}
