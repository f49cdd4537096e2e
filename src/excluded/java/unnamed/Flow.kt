package unnamed

/**
 * A finite or infinite set of values of [T] type that can be collected.
 */
public interface Flow<out T> {
    /**
     * collect suspends, so it can only be called from a coroutine.
     */
    public suspend fun collect(collector: FlowCollector<T>)
}
