/*
 * Runs a drag toward a target value: it records the target on the shared state, then gives
 * PrebookingUtils.runWithAnchors a provider that snapshots the state's anchors and current value,
 * and a block that passes that snapshot, together with the state's draggable, to the supplied
 * lambda.
 */
package unnamed

internal class AnchoredDragJob<T>(
    private val state: AnchoredDraggableState<T>,
    private val value: T,
    private val draggable: AnimateToSuspendLambda<T>
) {
    suspend fun run() {
        // The target is assigned before runWithAnchors, so it is already on the state when the
        // provider and block run.
        state.dragTarget = value

        val update = AnchorsSnapshotProvider(state)
        val block = AnchoredDragBlock(draggable, state)

        PrebookingUtils.runWithAnchors(update, block::run)
    }

    inner class AnchorsSnapshotProvider<T>(
        private val state: AnchoredDraggableState<T>
    ) : Function0<Pair2<Slider<T>, T>> {
        override fun invoke(): Pair2<Slider<T>, T> {
            val anchors = state.anchors
            val currentValue = state.currentValue
            return Pair2(anchors, currentValue)
        }
    }

    inner class AnchoredDragBlock<T>(
        private val draggable: AnimateToSuspendLambda<T>,
        private val state: AnchoredDraggableState<T>
    ) {
        suspend fun run(pair: Pair2<Slider<T>, T>) {
            val anchors = pair.first
            val dualAxisUpdater = state.draggable
            draggable.invoke(dualAxisUpdater, anchors, pair.second)
        }
    }
}
