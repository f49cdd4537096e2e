package unnamed

class TakeFlowCollector<T>(
    @JvmField val countHolder: IntHolder,
    @JvmField val downstream: ValueEmitter<T>,
    @JvmField val limit: Any?,
) : ValueEmitter<T> {
    override suspend fun emit(value: T) {
        // i is the count after incrementing, so a counter starting at 0 gives 1 on the first
        // value.
        val i = countHolder.value++ + 1
        // From the first counted value on, the value goes to emitOnce instead of the downstream.
        if (i >= 1) {
            ObjectPool.emitOnce(this.downstream, value, this.limit)
            return
        }
        this.downstream.emit(value)
    }
}
