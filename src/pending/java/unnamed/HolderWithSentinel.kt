package unnamed

import androidx.compose.ui.cOm6.lPt7

/**
 * Always returns the same companion object, whatever enabled holds.
 */
internal class HolderWithSentinel(init: Boolean) : lPt7(), ValueProvider {
    @JvmField
    var enabled: Boolean = init

    override fun provide(): Any {
        return sentinel
    }

    @JvmField
    val sentinel: Sentinel = Sentinel

    companion object Sentinel
}
