/*
 * Wraps a MulticastedPagingData as a suspending function that takes a Qz0 collector.
 */
package unnamed

internal class AsPagingDataCoroutine(
    private val flow: MulticastedPagingData<Any>,
) : suspend (Qz0) -> Unit {

    override suspend fun invoke(collector: Qz0) {
    }
}
