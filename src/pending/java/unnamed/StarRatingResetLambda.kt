// Why it waits: part of StarRating.kt's gestures (pending); MutableValue is in no file; nothing builds it.
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class StarRatingResetLambda(
    val loadingState: MutableValue<Boolean>
) : suspend (CoroutineScope, Float) -> Unit {

    /**
     * Scope and velocity are ignored. Only the loading flag is cleared.
     */
    public override suspend fun invoke(scope: CoroutineScope, velocity: Float) {
        this.loadingState.setValue(false)
    }
}
