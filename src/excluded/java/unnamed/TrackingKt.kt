package unnamed

import java.util.concurrent.CancellationException

/**
 * Waits for pointer batches until every sample of one batch is settled, and returns that batch.
 */
internal suspend fun ViewHost.awaitSettled(): PointerBatch {
    // There is no timeout here; the loop ends only by returning a settled batch or by
    // cancellation.
    while (true) {
        val batch = dispatch(EventPass.Main)
        if (batch.samples.all(ClassNames::isSettled)) {
            return batch
        }
    }
}

/**
 * Tracks the touch information for use by detecting gestures.
 *
 * @param batch The new [PointerBatch] being dispatched.
 */
internal suspend fun ViewHost.trackGesture(
    receivers: ResizeDragListener,
    info: ChildState,
    batch: PointerBatch,
) {

    val downEvent = info.sheet
    val upEvent = batch.samples[0]
    if (downEvent != null) {
        val t0 = downEvent.timestamp
        val t1 = upEvent.timestamp
        // The click continues the run only if it comes strictly within contentPadding of the
        // previous one; an equal gap starts over.
        if (t1 - t0 < info.host.contentPadding) {
            // Pointers of type 2 get a scaled tolerance.
            val tolerance = if (InputTypes.typeEquals(downEvent.type, 2)) {
                info.host.height * stylusScale
            } else {
                info.host.height
            }
            if (PackedOffset.distance(PackedOffset.minus(downEvent.position, upEvent.position)) < tolerance) {
                // Close enough in time and place to the last click: it is a multi-click.
                info.clickCount++
            } else {
                // The pointer has moved too far from the last click: start counting again.
                info.clickCount = 1
            }
        } else {
            // Too much time has passed since the last click: start counting again.
            info.clickCount = 1
        }
    } else {
        // There is no previous click to combine this one with.
        info.clickCount = 1
    }
    // Kept as the reference point for the time and distance checks on the next call.
    info.sheet = upEvent

    val changes = batch.samples[0]

    // Three or more clicks in a row all map to Multi.
    val tapKind = when (info.clickCount) {
        1 -> TapKind.Single
        2 -> TapKind.Double
        else -> TapKind.Multi
    }
    // If the receivers decline, reset is skipped as well.
    if (!receivers.start(changes.position, tapKind)) {
        return
    }

    val body = GestureLambda(receivers, 1, tapKind)
    if (runAfter(changes.timeout, body)) {
        // Consume the samples that are still tracked.
        for (sample in scope.samples) {
            if (ClassNames.isTracking(sample)) {
                sample.consume()
            }
        }
    }

    receivers.reset()
}

internal val PointerBatch.isHighAccuracy: Boolean
    get() = samples.all { InputTypes.typeEquals(it.type, 2) }

internal suspend fun ViewHost.collectLocation(value: PlaybackListener2, batch: PointerBatch) {
    try {
        val current = batch.samples.first()
        // A null next sample returns without calling onSeek, onStop or onCancel.
        val changes = awaitNextSample(current.timeout) ?: return
        val query = changes.position
        val sheet = this.viewConfiguration
        val trackingWidth = if (InputTypes.typeEquals(current.type, 2)) {
            sheet.height * stylusScale
        } else {
            sheet.height
        }
        // A distance exactly equal to the tolerance also counts as too far.
        if (!(PackedOffset.distance(PackedOffset.minus(current.position, query)) < trackingWidth)) {
            // The pointer moved beyond the tolerance before the gesture started.
            return
        }
        value.onSeek(query)

        if (runAfter(changes.timeout, TickLambda(2, value))) {
            // Consume the samples that are still tracked.
            for (sample in scope.samples) {
                if (ClassNames.isTracking(sample)) {
                    sample.consume()
                }
            }
            value.onStop()
        } else {
            value.onCancel()
        }
    } catch (e: CancellationException) {
        value.onCancel()
        throw e
    }
}
