/*
 * Passes each emitted value, cast to FlowEvent, to FlowProcessor.process with the stored processor
 * and target.
 */
package unnamed

class SuspendingCollector<T>(
    val onEach: FlowProcessor<Any?, Any?>,
    val continuation: ProcessorTarget
) : Qz0<Any?> {
    override suspend fun emit(value: Any?) {
        FlowProcessor.process(
            onEach,
            continuation,
            value as FlowEvent
        )
    }
}
