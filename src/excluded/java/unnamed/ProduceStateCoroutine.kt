package unnamed

/**
 * Runs [block] with a producer scope bound to [state] and the calling scope's coroutine context.
 */
class ProduceStateCoroutine<T>(
    @JvmField val block: suspend StateProducerScope<T>.() -> Unit,
    @JvmField val state: MutableValue<T>,
) : suspend (CoroutineHost) -> Unit {
    override suspend fun invoke(scope: CoroutineHost) {
        // A new receiver is built on every run, always over the same state and the host's context.
        val receiver = StateProducerScopeImpl(state, scope.coroutineContext)
        block(receiver)
    }
}
