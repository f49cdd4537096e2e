/*
 * When run, applies delta to owner's y through scrollInternal at user-input priority.
 */
package unnamed

import androidx.compose.foundation.gestures.ScrollableNode

class MouseWheelScrollJob(val owner: ScrollableNode, val delta: Long) {
    suspend fun run() {
        owner.y.scrollInternal(ScrollPriority.UserInput) {
            scrollBy(delta)
        }
    }
}
