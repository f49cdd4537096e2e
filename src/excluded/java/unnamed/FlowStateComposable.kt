/*
 * Gives every toggle a 150 ms float tween, whatever the scope passed in.
 */
package unnamed

import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

internal val FlowStateComposable: @Composable (AnimatedStateHost.ToggleScope) -> TweenSpec<Float> = {
  tween(
    durationMillis = 150
  )
}
