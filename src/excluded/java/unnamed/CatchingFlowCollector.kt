package unnamed

/**
 * Forwards values to [downstream]; if that throws, the exception is stored in [errorHandler]
 * and rethrown.
 */
internal class CatchingFlowCollector<T>(
    val downstream: ValueEmitter<T>,
    val errorHandler: ValueRef<Throwable>,
) : ValueEmitter<T> {

    override suspend fun emit(value: T) {
        try {
            downstream.emit(value)
        } catch (e: Throwable) {
            // The error is recorded before rethrowing, so errorHandler holds it while it still
            // propagates to the caller.
            errorHandler.value = e
            throw e
        }
    }
}
