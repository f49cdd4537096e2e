/*
 * Modifier node that, on attach and on detach, passes itself to the C member of its target, but
 * only when the target is a BringIntoViewRequesterImpl; any other requester, or null, makes both
 * callbacks do nothing. Because shouldAutoInvalidate is false, Compose does not invalidate the
 * node on its own when the modifier is updated.
 */
package unnamed

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.BringIntoViewRequesterImpl
import androidx.compose.ui.Modifier

/**
 * Node that registers itself with its [BringIntoViewRequester] while attached.
 */
internal class BringIntoViewNode : Modifier.Node() {

    /**
     * Must be set before attach, because onAttach and onDetach read it only at those moments.
     */
    var target: BringIntoViewRequester? = null

    override fun onAttach() {
        val requester = target
        if (requester is BringIntoViewRequesterImpl) {
            requester.C.l(this)
        }
        if (requester is BringIntoViewRequesterImpl) {
            requester.C.L(this)
        }
        target = requester
    }

    override fun onDetach() {
        val requester = target
        if (requester is BringIntoViewRequesterImpl) {
            requester.C.l(this)
        }
    }

    override val shouldAutoInvalidate: Boolean
        get() = false
}
