/*
 * Presents a SharedFlowChannel as a flow whose items and collection come straight from source,
 * while fuse hands this wrapper to CommonUtils2.m.
 */
package unnamed

class DelegatingFlow<T>(val source: SharedFlowChannel<T>, job: Ey2?) : ListProvider2<T>, Flow<T>, BufferedFlow<T> {

    override fun getItems(): List<T> = source.items

    override suspend fun collect(collector: ValueEmitter<T>) {
        return source.collect(collector)
    }

    override fun fuse(context: CoroutineContext, capacity: Int, overflow: kx): Flow<T> =
        CommonUtils2.m(this, context, capacity, overflow)
}
