/*
 * Content lambda for an animated visibility block that draws the held icon through
 * ButtonIconComposable and ignores the scope and the changed flags.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer

class AnimatedVisibilityContent5(
    @JvmField val icon: ButtonIcon
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        ButtonIconComposable(icon, null, composer, 0)
    }
}
