@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.view.View
import androidx.compose.runtime.cON
import androidx.compose.ui.platform.AndroidComposeView
import kotlin.jvm.internal.Lambda

/**
 * Runs one of two actions chosen by [kind]: removing an embedded Android view from a compose view,
 * or handing a movable content reference to a composer.
 */
class DeferredCleanupAction(
    val target: Any,
    val kind: Int,
    val argument: Any
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        when (kind) {
            // Kind 0 needs an AndroidComposeView target and an EmbeddedViewHolder argument. Every
            // other kind needs a cON target and a MovableContentReference argument. A mismatch
            // throws ClassCastException.
            0 -> {
                val composeView = target as AndroidComposeView
                val holder = argument as EmbeddedViewHolder
                composeView.androidViewsHandler.removeViewInLayout(holder)
                val layoutNodeToHolder = composeView.androidViewsHandler.layoutNodeToHolder
                // Both maps are cleared, so neither the holder nor its layout node keeps a
                // reference to the other.
                val layoutNode = composeView.androidViewsHandler.holderToLayoutNode.remove(holder)
                layoutNodeToHolder.remove(layoutNode)
                // Accessibility importance is reset to auto after the holder is detached.
                holder.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
            }
            else -> {
                val reference = argument as MovableContentReference
                cON.J(target as cON, reference.content, reference.locals, reference.parameter)
            }
        }
    }
}
