/*
 * Wraps a PagingSource-producing block in a suspend function that calls it directly.
 */
package unnamed

class PagerFlowSuspendLambda(val pagerBlock: () -> PagingSource<Any, Any>) {
    suspend fun invokeSuspend(): PagingSource<Any, Any> {
        return pagerBlock.invoke()
    }
}
