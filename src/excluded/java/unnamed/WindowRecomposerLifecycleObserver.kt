/*
 * Drives a window's recomposition from lifecycle events. On create it launches a coroutine that
 * mirrors a scale flow into the holder's state, if present, and runs a RecompositionRunner under
 * the window state's effect context; once that ends it stops the mirror and removes itself as
 * observer. Start opens the step's latch and un-stops the window state, resuming any continuation
 * it held. Stop marks the state stopped, and destroy closes it.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

class WindowRecomposerLifecycleObserver(
    val recomposer: CoroutineScope,
    val step: SuspendingStepElement?,
    val windowState: WindowRecomposerState,
    val holder: ValueHolder4<AnimationScaleHolder>,
    val view: View,
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // UNDISPATCHED runs the body at once on the calling thread until its first
                // suspension, so the initial scale value is copied before onStateChanged returns.
                recomposer.launch(start = CoroutineStart.UNDISPATCHED) {
                    var scaleJob: Job? = null
                    try {
                        // Mirror the scale flow into the holder's state while it is present.
                        scaleJob = holder.value?.let { scale ->
                            val scaleFlow = RecomposerCache.getWindowRecomposer(view.context.applicationContext)
                            scale.scaleState.setFloatValue(scaleFlow.value)
                            // The mirror is a child coroutine, and its Job is kept so the finally
                            // block can cancel it.
                            launch {
                                scaleFlow.collect {
                                    scale.scaleState.setFloatValue(it)
                                }
                            }
                        }
                        // Run the recomposition in the state's own context with the caller's frame clock.
                        val applyChangesBlock = ApplyChangesBlock(windowState, null)
                        val parentFrameClock = FrameClocks.fromContext(currentCoroutineContext())
                        withContext(
                            windowState.effectContext,
                            RecompositionRunner(windowState, applyChangesBlock, parentFrameClock, null),
                        )
                    } finally {
                        // The finally block runs whether the recomposition ends normally, throws
                        // or is cancelled, so the mirror always stops and the observer gets no
                        // later events.
                        scaleJob?.cancel()
                        source.lifecycle.removeObserver(this@WindowRecomposerLifecycleObserver)
                    }
                }
            }
            Lifecycle.Event.ON_START -> {
                step?.let { element ->
                    val latch = element.latch
                    synchronized(latch.lock) {
                        // JVM monitors are reentrant, so taking latch.lock again here does not
                        // deadlock.
                        val isOpen = synchronized(latch.lock) { latch.isOpen }
                        if (!isOpen) {
                            // Swap the waiting list out before resuming its continuations.
                            val toResume = latch.awaiters
                            latch.awaiters = latch.spareAwaiters
                            latch.spareAwaiters = toResume
                            // The latch is marked open before waiters resume, so a resumed waiter
                            // sees it open.
                            latch.isOpen = true
                            for (i in 0 until toResume.size) {
                                toResume[i].resume(Unit)
                            }
                            // The resumed list is emptied so that it can serve as the spare list
                            // on the next swap.
                            toResume.clear()
                        }
                    }
                }
                // The continuation is taken under the lock but resumed outside it, so resumed code
                // never runs while holding windowState.lock.
                val continuation = synchronized(windowState.lock) {
                    // Only a start that follows a stop takes the continuation. A repeated start
                    // finds stopped false and resumes nothing.
                    if (windowState.stopped) {
                        windowState.stopped = false
                        windowState.takeResumeContinuation()
                    } else {
                        null
                    }
                }
                continuation?.resume(Unit)
            }
            // Stop only sets the flag; the next start clears it and resumes the waiting
            // continuation.
            Lifecycle.Event.ON_STOP -> synchronized(windowState.lock) {
                windowState.stopped = true
            }
            Lifecycle.Event.ON_DESTROY -> windowState.close()
            else -> {}
        }
    }
}
