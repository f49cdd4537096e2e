/*
 * Picks tween(30) when select(false, true) reports true, otherwise tween(75).
 */
package unnamed

import androidx.compose.runtime.Composable

object PressAnimationSpecFactory {
    @Composable
    operator fun invoke(isPressed: AnimatedStateHost.ToggleScope): BackoffPolicy {
        return if (isPressed.select(false, true)) AnimationSpecs3.tween(30)
        else AnimationSpecs3.tween(75)
    }
}
