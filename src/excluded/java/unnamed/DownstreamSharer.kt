/*
 * Reads C's items, calls L.start(), then emits each item in order.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

suspend fun <T : Any> FlowCollector<T>.shareDownstream(flow: CachedPageEventFlow<T>) {
    val items = flow.C.getItems()
    flow.L.start()
    items.forEach { e -> emit(e) }
}
