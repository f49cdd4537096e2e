/*
 * Modifier node holding a replaceable TaskQueue2 prefetch state; its provide value is always the
 * fixed node-name string.
 */
package unnamed

import androidx.compose.ui.Modifier

internal class TraversablePrefetchStateNode(
    prefetchState: TaskQueue2
) : Modifier.Node(), ValueProvider11 {

    private val nodeName = "androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode"
    internal var prefetchState = prefetchState
        set(value) {
            field = value
        }

    override val provide: Any get() = nodeName
}
