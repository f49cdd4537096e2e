/*
 * Handles one actor message: a read loads data only when needed, and an update goes to
 * handleUpdate.
 */
package unnamed

internal suspend fun <T> SingleProcessDataStore<T>.handleMessage(msg: Message<T>) {
    when (msg) {
        is Message.Read -> {
            when (val currentState = state.value) {
                is Data -> {
                    // No-op
                }
                is ReadException -> {
                    // Identity check: this retries only when the failure is the one the reader
                    // saw, and a state that changed since then is left alone.
                    if (currentState === msg.lastState) {
                        readAndInitOrPropagateAndThrowFailure()
                    }
                }
                UnInitialized -> {
                    readAndInitOrPropagateAndThrowFailure()
                }
                is Final -> {
                    throw IllegalStateException("Can't read in final state.")
                }
            }
        }
        is Message.Update -> handleUpdate(msg)
    }
}
