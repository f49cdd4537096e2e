/*
 * Modifier node keeping a mutable enabled flag whose provide always returns its companion Sentinel
 * object.
 */
package unnamed

import androidx.compose.ui.Modifier.Node

internal class HolderWithSentinel(init: Boolean) : Node(), ValueProvider {
    @JvmField
    var enabled: Boolean = init

    override fun provide(): Any {
        return sentinel
    }

    @JvmField
    val sentinel: Sentinel = Sentinel

    companion object Sentinel
}
