/*
 * Suspends while a pointer input source's state flow is collected into an integer state holder.
 */
package unnamed

class LinkStateCollector(val insetsInteractor: IntStateHolder, val pointerInputSource: PointerInputSource) {

    suspend fun collectState() {
        pointerInputSource.state.collect(MessageBatchCollector(ValueRef(null), insetsInteractor))
    }
}
