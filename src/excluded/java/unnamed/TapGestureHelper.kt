/*
 * Pointer-gesture helpers that read frames by calling the ViewHost's dispatch and casting each
 * result to PointerFrame. launchTapDetector builds a DragGestureHelper with a press handler that
 * does nothing, then runs it. The other three methods loop over frames until their changes meet a
 * condition.
 */
package unnamed

internal object TapGestureHelper {
    suspend fun launchTapDetector(
        t: ViewConfigurationProvider,
        onDoubleTap: ((PackedOffset) -> Unit)? = null,
        onLongPress: ((PackedOffset) -> Unit)?,
    ) {
        runInScope(
            DragGestureHelper(
                t,
                NO_PRESS_GESTURE,
                onDoubleTap,
                null,
                onLongPress,
                null,
            )
        )
    }

    /**
     * Consumes every change in each Main-pass frame and keeps reading frames until one has no
     * pressed pointer, so presses are eaten up to their release.
     */
    suspend fun drainPending(hp: ViewHost) {
        var event = hp.dispatch(EventPass.Main) as PointerFrame
        while (true) {

            event.changes.forEach { g -> g.consume() }

            var hasUnconsumed = false

            for (item in event.changes) {
                if (item.pressed) {
                    hasUnconsumed = true
                    break
                }
            }

            if (!hasUnconsumed) break
            event = hp.dispatch(EventPass.Main) as PointerFrame
        }
    }

    /**
     * Returns the first change once every pointer has gone up. Returns null when any change is
     * consumed or out of bounds in pass t, or is consumed in the Final pass. Otherwise it reads
     * the next frame in pass t.
     */
    suspend fun awaitFirstMatch(hp: ViewHost, t: EventPass): PointerChange? {
        var event = hp.dispatch(t) as PointerFrame

        while (true) {
            // none of "not went up" means every change went up.
            if (event.changes.none { g -> !PointerChanges.wentUp(g) }) {
                return event.changes[0]
            }

            val hasMatch = event.changes.any { g ->
                g.isConsumed() || PointerChanges.isOutOfBounds(g, hp.timestamp, hp.defaultLength)
            }

            if (hasMatch) return null

            val finalResult = hp.dispatch(EventPass.Final) as PointerFrame

            val hasFinalMatch = finalResult.changes.any { g -> g.isConsumed() }

            if (hasFinalMatch) return null

            event = hp.dispatch(t) as PointerFrame
        }
    }

    /**
     * With t true, waits for a frame where every change is unconsumed and newly pressed, meaning
     * pressed now but not before. With t false, waits for a frame where every change went down
     * regardless of consumption. Returns the first change.
     */
    suspend fun awaitItemsOrDefault(
        hp: ViewHost,
        t: Boolean = true,
        e: EventPass = EventPass.Main,
    ): PointerChange {
        var event = hp.dispatch(e) as PointerFrame

        while (true) {
            if (event.changes.all { item ->
                    if (t) !(item.isConsumed() || item.previousPressed || !item.pressed)
                    else PointerChanges.wentDownIgnoringConsumption(item)
                }
            ) {
                return event.changes[0]
            }

            event = hp.dispatch(e) as PointerFrame
        }
    }

    /**
     * Shared press handler passed to DragGestureHelper, so presses do nothing.
     */
    val NO_PRESS_GESTURE = NoPressGestureLambda(3, null)

    @DebugMetadata(
        c = "androidx.compose.foundation.gestures.TapGestureDetectorKt\$NoPressGesture\$1",
        f = "TapGestureDetector.kt",
        l = [],
        m = "invokeSuspend",
    )
    class NoPressGestureLambda(
        arity: Int,
        completion: Continuation2<Any?>?
    ) : SuspendLambda(arity, completion), Function3<Any?, Any?, Any?, Any?> {
        // Each call builds a fresh instance with p3 as its continuation and runs it at once.
        override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
            return NoPressGestureLambda(3, p3 as Continuation2<Any?>?).invokeSuspend(Unit)
        }

        // Rethrows a failed result, otherwise finishes with Unit without suspending.
        override fun invokeSuspend(`$result`: Any?): Any? {
            MiscUtils2.throwOnFailure(`$result`)
            return Unit
        }
    }
}
