package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.animation.AnimatedVisibilityScope

/** Animated visibility content that shows the slot's composable, if there is one. */
class AnimatedVisibilityContent4(
    val content: ContentSlot?
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    /**
     * Ignores state and changed; a null slot or null composable renders nothing.
     */
    override fun invoke(state: AnimatedVisibilityScope, c: Composer, changed: Int) {
        val item = content?.composable()
        if (item != null) {
            item.invoke(c, 0)
        }
    }

}
