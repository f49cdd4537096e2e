/*
 * Holds infinitely repeating float tween specs as Lazy values; callers read .value, which builds
 * the spec on first access.
 */
package unnamed

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween

object AnimationSpecs {
    // Created but never read.
    private val reverseSpec = lazy {
        infiniteRepeatable(
            animation = tween<Float>(durationMillis = 600, delayMillis = 200),
            repeatMode = RepeatMode.Reverse,
        )
    }

    /**
     * Each cycle waits 200 ms, then runs for 1700 ms and restarts from the beginning.
     */
    val restartSpec = lazy {
        infiniteRepeatable(
            animation = tween<Float>(durationMillis = 1700, delayMillis = 200),
            repeatMode = RepeatMode.Restart,
        )
    }
}
