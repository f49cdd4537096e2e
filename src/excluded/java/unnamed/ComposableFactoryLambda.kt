/*
 * A shared three-argument function that ignores its arguments and returns tweenSpec(150), wrapped
 * in calls on the composer with a fixed key.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class ComposableFactoryLambda(arity: Int) :
    Lambda<BackoffPolicy>(arity),
    Function3<ScrollState.ToggleScope, Composer, Int, BackoffPolicy> {

    override fun invoke(toggleScope: ScrollState.ToggleScope, composer: Composer, changed: Int): BackoffPolicy {
        composer.G(1276209157)
        val e = tweenSpec(150)
        composer.v()
        return e
    }

    companion object {
        @JvmField
        val INSTANCE = ComposableFactoryLambda(3)
    }
}
