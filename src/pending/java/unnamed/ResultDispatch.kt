/*
 * Disposable whose release passes a finished result's drawable to the handler, sending success to
 * onSuccess and failure to onError.
 */
package unnamed

internal class ResultDispatch internal constructor(
    private val handler: DrawableProvider,
    private val source: IconSource
) : Disposable {
    override fun release() {
        // Any other source type matches no branch, so release then does nothing.
        when (source) {
            is SuccessResult -> handler.onSuccess(source.drawable)
            is FailureResult -> handler.onError(source.drawable)
        }
    }

    /** A [Disposable.DisposableFactory] implementation for creating [ResultDispatch] instances. */
    class Factory : Disposable.DisposableFactory {
        override fun create(handler: DrawableProvider, source: IconSource): Disposable {
            return ResultDispatch(handler, source)
        }

        /**
         * All Factory instances compare equal, matching the class-based hash code.
         */
        override fun equals(other: Any?) = other is Factory

        override fun hashCode() = Factory::class.java.hashCode()
    }
}
