/*
 * Holds one shared list mapping coroutine contexts to event handlers of any state type.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class SyncHolder {
    val store = KeyValueList2<CoroutineContext, EventHandler4<*>>()
}
