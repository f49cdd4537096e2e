package unnamed

import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import kotlin.coroutines.resumeWithException

class PointerTimeoutJob(private val timeoutMillis: Long) {
	suspend fun run(handler: SuspendingPointerInputModifierNodeImpl.PointerEventHandlerCoroutine<Any?>) {
		// The timeout is waited out in two steps: all but the last millisecond, then the last one
		awaitDelay(timeoutMillis - 1)
		awaitDelay(1)
		// A pending awaiter is failed with the timeout; with no awaiter, nothing happens.
		handler.pointerAwaiter?.resumeWithException(
			PointerEventTimeoutCancellationException(timeoutMillis)
		)
	}
}
