package unnamed

import androidx.compose.foundation.gestures.Orientation

/**
 * The defaults describe a vertical list with no content offset, padding or spacing. Implementers
 * must supply viewport size, item count, visible items and the first visible index.
 */
interface LazyListLayoutInfo {
    val orientation: Orientation
        get() = Orientation.Vertical
    val contentOffset: Long
        get() = 0L
    val viewportSize: Int
    val beforeContentPadding: Int
        get() = 0
    val afterContentPadding: Int
        get() = 0
    val totalItemCount: Int
    val visibleItems: List<IndexedSized>

    /**
     * The spacing to be added between items in the main axis.
     */
    val mainAxisSpacing: Int
        get() = 0

    val firstVisibleItemIndex: Int
}
