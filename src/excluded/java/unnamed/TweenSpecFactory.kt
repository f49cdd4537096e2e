/*
 * A composable lambda that returns a 150 ms float tween, ignoring its animate and changed
 * arguments.
 */
package unnamed

import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal object TweenSpecFactory :
    Lambda<TweenSpec<Float>>(3),
    (FP2.com9, Composer, Int) -> TweenSpec<Float> {
    override fun invoke(
        animate: FP2.com9,
        composer: Composer,
        changed: Int,
    ): TweenSpec<Float> {
        // The start and end group calls must stay paired around the tween creation to keep the
        // composer's group structure balanced.
        composer.startReplaceableGroup(-32667848)
        val ms = 150
        val zq = tween<Float>(ms)
        composer.endReplaceableGroup()
        return zq
    }
}
