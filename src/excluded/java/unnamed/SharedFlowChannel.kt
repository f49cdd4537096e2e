/*
 * Adds a CountingBuffer state, non-suspending emission and buffer clearing to ListProvider2 and
 * ValueEmitter.
 */
package unnamed

internal interface SharedFlowChannel<T> : ListProvider2<T>, ValueEmitter<T> {
    val state: CountingBuffer
    fun tryEmitValue(value: T): Boolean
    fun clearBuffer()
    override suspend fun emit(value: T)
}
