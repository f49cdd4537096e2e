/*
 * Animates a Float Animatable to 0f, suspending until that animation stops.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

suspend fun Animatable<Float, AnimationVector1D>.animateToZero() {
    animateTo(0f)
}
