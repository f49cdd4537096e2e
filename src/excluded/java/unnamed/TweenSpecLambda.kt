/*
 * Returns a 150 ms tween animation spec for every transition segment and ignores the segment.
 */
package unnamed

import androidx.compose.runtime.Composable

internal object TweenSpecLambda {
    @Composable
    operator fun invoke(segment: AnimatedTransition.Segment): TweenAnimation<Float> {
        return tweenSpec(
            durationMillis = 150
        )
    }
}
