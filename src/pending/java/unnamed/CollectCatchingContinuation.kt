package unnamed

/**
 * A suspend function object that passes each value it receives to deliverValue, along with the
 * stored block.
 */
internal class CollectCatchingContinuation(
    private val block: (Result<Any?>) -> Unit,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        deliverValue(block, value)
    }
}
