/*
 * Handles a pair of scroll values by launching ScrollDeltaAction with the state through
 * CoroutineLauncher, returning true without waiting for it.
 */
package unnamed

import androidx.compose.foundation.gestures.auX

class ScrollDeltaHandler(private val state: auX): (Float, Float) -> Boolean {
    override fun invoke(first: Float, second: Float): Boolean {
        CoroutineLauncher.launch(state.x1(), null, null, ScrollDeltaAction(state, first, second, null), 3)
        return true
    }
}
