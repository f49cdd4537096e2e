/*
 * Holds a resumed result with optional cancellation handlers, an idempotency marker and a cancel
 * cause, as an immutable value with data-class equality and copy.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

@PublishedApi
internal data class CompletedContinuation<R>(
    @JvmField val result: R,
    @JvmField val cancelHandler: CancelHandler? = null,
    @JvmField val onCancellation: ((cause: Throwable, result: R, context: CoroutineContext) -> Unit)? = null,
    @JvmField val idempotentResume: Any? = null,
    @JvmField val cancelCause: Throwable? = null
)
