/*
 * Computes a cursor's primary or secondary horizontal position and, when asked to cache, remembers
 * only the last result.
 */
package unnamed

class LineOffsetCache(private val layout: TextLayout) {
    private var cachedKey = -1
    private var cachedValue: Float = 0f

    operator fun get(
        upstream: Boolean,
        currentCursorOffset: Int,
        cache: Boolean,
        primary: Boolean
    ): Float {
        // Boundary is checked only for upstream lookups: the offset equals its line's start or
        // end.
        val isLineBoundary = if (upstream) {
            val line = layout.layout.getLineForOffset(currentCursorOffset, upstream)
            val lineStart = layout.layout.getLineStart(line)
            val lineEnd = layout.getLineEnd(line)
            currentCursorOffset == lineStart || currentCursorOffset == lineEnd
        } else {
            false
        }
        // Each offset owns four slots, one per primary/line-boundary combination
        val key =
            (currentCursorOffset * 4) + if (primary) {
                if (isLineBoundary) 0 else 1
            } else {
                if (isLineBoundary) 2 else 3
            }
        // One-entry cache keyed per offset and variant, e.g. offset 5 primary at a boundary gives
        // 20, secondary off a boundary gives 23; the initial -1 never matches, and reads ignore
        // the cache flag.
        if (cachedKey == key) return cachedValue
        val calculatedOffset = if (primary) {
            layout.getPrimaryHorizontal(currentCursorOffset, upstream)
        } else {
            layout.getSecondaryHorizontal(currentCursorOffset, upstream)
        }
        if (cache) {
            cachedKey = key
            cachedValue = calculatedOffset
        }
        return calculatedOffset
    }
}
