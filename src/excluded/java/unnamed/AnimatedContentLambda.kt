/*
 * Wraps item as a three-argument content lambda that calls RenderKt.Render; both kind branches
 * make the same call.
 */
package unnamed

import androidx.compose.runtime.Composer

class AnimatedContentLambda(
    val item: ButtonIcon,
    val kind: Int
) : (ie, Composer, Int) -> Unit {
    override fun invoke(scope: ie, composer: Composer, changed: Int) {
        when (kind) {
            0 -> RenderKt.Render(item, null, composer, 0)
            else -> RenderKt.Render(item, null, composer, 0)
        }
    }
}
