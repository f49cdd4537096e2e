/*
 * Composable lambda that renders the held ButtonIcon through ButtonIconContent and does not read
 * its scope argument.
 */
package unnamed

import androidx.compose.runtime.Composer

class AnimatedVisibilityContent2(private val content: ButtonIcon) :
    Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        ButtonIconContent(content, null, composer, 0)
    }
}
