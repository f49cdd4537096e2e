/*
 * Keeps a floating popup following its anchor: once per frame until the scope is cancelled, it
 * writes the anchor's screen location into the holder's location array. It calls update only when
 * x or y differs from the previous frame.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class PopupPositionWatcher(
    private val popupHolder: FloatingView
) {
    suspend fun CoroutineScope.watchPosition() {
        while (isActive) {
            // Wait for the next frame, through the policy when the context provides one.
            val policy = coroutineContext[FramePolicy.Key]
            if (policy == null) {
                FrameClocks.clockOf(coroutineContext).withFrame(NoOpLongCallback)
            } else {
                policy.onFrameWait(FrameAwait(NoOpLongCallback, null))
            }
            val location = popupHolder.location
            val oldX = location[0]
            val oldY = location[1]
            // The same array is overwritten, so it holds the baseline for the next frame's
            // comparison.
            popupHolder.anchorView.getLocationOnScreen(location)
            if (oldX != location[0] || oldY != location[1]) {
                popupHolder.update()
            }
        }
    }
}
