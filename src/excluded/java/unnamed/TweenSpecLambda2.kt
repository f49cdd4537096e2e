/*
 * Toggle transition spec animating Float values with a 150 ms tween and default easing.
 */
package unnamed

import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

val tweenTransitionSpec: @Composable AnimatedStateHost.ToggleScope.() -> TweenSpec<Float> = {
    tween(durationMillis = 150)
}
