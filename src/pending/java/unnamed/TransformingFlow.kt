package unnamed

/**
 * Flow which holds a [source] flow, a generic [target], and a [descriptor].
 *
 * The [descriptor] represents a version of [Flow.collect] call.
 */
class TransformingFlow(
    val source: Flow<Any?>,
    val target: Any,
    val descriptor: Int
): Flow<Any?> {
    override suspend fun collect(collector: ValueEmitter<Any?>) {
        // Any descriptor other than 0 needs source to be a CollectableFlow and target a
        // PaddingState, otherwise the casts throw.
        when (descriptor) {
            0 ->
                source.collect(FunctionCollector(collector, target as TwoArgFunction))
            else ->
                (source as CollectableFlow).collect(PaddingStateCollector(collector, target as PaddingState))
        }
    }
}
