/*
 * Invoked with no arguments, it retargets a shared animation state holder to run from first to
 * second with the given spec, and does nothing when both bounds already match.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class PhotoUrlUpdater(
    val first: Number,
    val stateHolder: jX0.cON<Any, Any>,
    val second: Number,
    val collector: AnimationSpecFactory<Any>,
) : Lambda<Unit>(0), Function0<kotlin.Unit> {
    // Restarts the animation towards the new bounds when either of them changed.
    override fun invoke() {
        val stateHolder: jX0.cON<Any, Any> = this.stateHolder
        // Uses equals, so the bounds must match in both value and boxed type to skip.
        if (this.first == stateHolder.initialValue && this.second == stateHolder.targetValue) {
        } else {
            stateHolder.initialValue = this.first
            stateHolder.targetValue = this.second
            val collector: AnimationSpecFactory<Any> = this.collector
            stateHolder.animationSpec = collector
            stateHolder.animation = TargetAnimation(collector, stateHolder.typeConverter, first, second, null)
            // Marks the shared transition as playing, then flags the holder as unfinished and due
            // for reset.
            this.stateHolder.infiniteTransition.playing.value = true
            stateHolder.isFinished = false
            stateHolder.needsReset = true
        }
    }
}
