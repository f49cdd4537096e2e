/*
 * Drops leading values while predicate holds; after the first failure, the shared flag passes
 * every later value downstream unchecked.
 */
package unnamed

class DropWhileCollector<T>(
    private val state: BooleanHolder,
    private val downstream: ValueEmitter<T>,
    private val predicate: suspend (T) -> Boolean
) : ValueEmitter<T> {
    override suspend fun emit(value: T) {
        if (!state.value) {
            if (predicate(value)) return
            state.value = true
        }
        downstream.emit(value)
    }
}
