/*
 * Sends the state's current prepend generation id into its prepend generation channel using the
 * non-suspending trySend.
 */
package unnamed

class ConsumePrependGenerationCoroutine(val state: PageFetcherSnapshotState<Any, Any>) {
    suspend fun run() {
        val channel = state.prependGenerationIdChannel
        val generationId = state.prependGenerationId
        channel.trySend(generationId)
    }
}
