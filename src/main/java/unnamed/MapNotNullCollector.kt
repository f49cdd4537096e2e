/*
 * Transforms each emitted value, cast to State3, and forwards only non-null results to the wrapped
 * collector, dropping nulls.
 */
package unnamed

internal class MapNotNullCollector<T>(
    private val collector: ValueEmitter<T>,
    private val transform: (State3) -> T?
) : ValueEmitter<Any> {
    override suspend fun emit(value: Any) {
        val transformed = transform(value as State3)
        if (transformed != null) {
            collector.emit(transformed)
        }
    }
}
