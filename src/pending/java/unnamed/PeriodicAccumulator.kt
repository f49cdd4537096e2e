package unnamed

/**
 * Accumulates offsets for one position after each seek, but only when [gate] is visible at [key]
 * and [stateProvider] returns a ready state. The accumulated offset is applied once [gate] is active.
 * Resets accumulated if next seek is done.
 */
internal class PeriodicAccumulator(
    private val stateProvider: Provider5,
    private val gate: Subscription2,
    private val key: Long
) : PlaybackListener2 {
    private var currentPos: Long = 0L
    private var accumulatedPosition: Long = 0L

    override fun onStart() {
    }

    override fun onTick(positionMs: Long) {
        // A null or not-ready state, or a gate not visible at key, drops this tick without
        // accumulating anything.
        val ready = stateProvider() ?: return
        if (!ready.isReady()) {
            return
        }
        if (!gate.isVisibleAt(key)) {
            return
        }
        accumulatedPosition = PackedOffsets.plus(accumulatedPosition, positionMs)
        // The offset is folded into currentPos only while gate is active. Until then, ticks keep
        // adding to accumulatedPosition.
        val combined = PackedOffsets.plus(currentPos, accumulatedPosition)
        if (gate.isActive()) {
            currentPos = combined
            accumulatedPosition = 0L
        }
    }

    override fun onSeek(positionMs: Long) {
        val ready = stateProvider()
        // When the provider returns null, gate is not stopped and currentPos keeps its value. The
        // accumulated offset is still cleared if gate is visible.
        if (ready != null) {
            if (!ready.isReady()) {
                return
            }
            gate.stop()
            currentPos = positionMs
        }
        if (!gate.isVisibleAt(key)) {
            return
        }
        accumulatedPosition = 0L
    }

    override fun onStop() {
        if (gate.isVisibleAt(key)) {
            gate.pause()
        }
    }

    override fun onEnd() {
    }

    override fun onCancel() {
        if (gate.isVisibleAt(key)) {
            gate.pause()
        }
    }
}
