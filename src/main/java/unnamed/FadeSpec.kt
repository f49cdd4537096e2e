/*
 * Fade animation settings holding the target alpha and the finite spec that animates it; it prints
 * as Fade.
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec

data class FadeSpec constructor(val alpha: Float, val animationSpec: FiniteAnimationSpec<Float>) {
    override fun toString(): String {
        return "Fade(alpha=$alpha, animationSpec=$animationSpec)"
    }
}
