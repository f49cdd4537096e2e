/*
 * Registers a callback adapter built from onStart and onEnd on the drawable. The drawable must be
 * an AnimatedImageDrawable, or the cast throws.
 */
package unnamed

import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import kotlinx.coroutines.CoroutineScope

class WrapDrawableCoroutine(
    val drawable: Drawable,
    val onStart: () -> Unit,
    val onEnd: () -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        (drawable as AnimatedImageDrawable).registerAnimationCallback(AnimationCallbackAdapter(onStart, onEnd))
    }
}
