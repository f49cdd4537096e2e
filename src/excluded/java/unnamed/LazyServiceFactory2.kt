/*
 * Lazy factory whose kind decides what to build from source: 0 the ActivityManager system service,
 * 1 a StringMapValue read from the data store, 2 a WrappedRequest, otherwise a check of a
 * subcompose node's children.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import java.util.LinkedHashMap

class LazyServiceFactory2(
    val kind: Int,
    val source: Any
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> (source as Context).getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // The read is bounded by a 1000 ms timeout, and a failed result falls back to an empty
            // map through getOrDefault.
            1 -> StringMapValue(
                resultWithTimeout(ReadValueTask(0, (source as AppComponents).dataStore), 1000L)
                    .getOrDefault(emptyMap())
            )
            2 -> {
                val request = WrappedRequest(source as ServiceProvider)
                LinkedHashMap<Any, Any>()
                request
            }
            else -> {
                source as SubcomposeHolder

                val state = source.requireState()
                val node = state.composeNode
                val count = (node.children() as NodeList.Wrapper).content.size
                // A mismatch between the recorded child count and the node's current children
                // flags every node state for update, and an update is requested unless a measure
                // is already pending.
                if (state.childCount != count) {
                    for (entry in state.nodeStates.entries) {
                        entry.value.needsUpdate = true
                    }
                    if (!node.measureState.measurePending) {
                        ComposeNode.requestUpdate(node, false, 7)
                    }
                }
                Unit
            }
        }
    }
}
