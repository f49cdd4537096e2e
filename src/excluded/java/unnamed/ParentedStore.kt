/*
 * Wraps the parent's pagingData in a PageStore bound to the given scope and keeps a reference to
 * the parent.
 */
package unnamed

class ParentedStore<T>(
    scope: ClosableCoroutineScope,
    val parent: CachedPageFlow<T>
) {

    val store = PageStore<T>(
        pageFlow = parent.pagingData,
        scope = scope
    )
}
