/*
 * Takes no input and returns OrderHistoryCache() on each call.
 */
package unnamed

internal object NoArgCreator : Function0<OrderHistoryCache> {
    override fun invoke(): OrderHistoryCache = OrderHistoryCache()
}
