/*
 * Runs two gesture loops over the same gestures source in the given scope: one feeds a pre-drag
 * collector, the other drives a drag coroutine whose start, move and other handlers report to the
 * observer.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

public class LongPressDragCoroutine(
  private val gestures: EachGestureCoroutine,
  private val observer: PlaybackListener2
) {
  public suspend operator fun invoke(coroutineScope: CoroutineScope): Job {
    // This collector runs as its own job, which is not returned. It is cancelled when the
    // returned job completes.
    val first = coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
      GestureLoops.eachGesture(gestures, PreDragGestureCollector(observer, null))
    }

    // Undispatched start runs each body at once in the caller's thread up to its first suspension,
    // so both loops have begun before invoke returns.
    return coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
      GestureLoops.eachGesture(
        gestures,
        DragGestureCoroutine(
          TouchSlop.value,
          DragProgress(),
          null,
          DragStartHandler(MultiActionLambda(1, observer)),
          DragMoveHandler(0, observer),
          MultiTaskLambda(2, observer),
          MutableStateSaverLambda(2, DeferredAction(0, observer)),
          null,
        )
      )
    }.also { job -> job.invokeOnCompletion { first.cancel() } }
  }
}
