package unnamed

// Each upstream value is folded into the accumulator, which is then emitted downstream.
class RunningFoldCollector<T>(
    val owner: ValueHolder4<Any?>,
    val source: FoldOperation,
    val transform: FlowCollector<Any?>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val next = source.invoke(owner.value, value)
        // The new accumulator is stored before emitting, so the next upstream value folds onto it
        // even if emit suspends.
        owner.value = next
        transform.emit(next)
    }
}
