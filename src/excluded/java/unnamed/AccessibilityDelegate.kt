/*
 * Fills in the accessibility node info for one compose node shown inside an AndroidComposeView.
 * After the base setup, it may mark the node as not visible. It then sets the node's virtual
 * parent to the nearest ancestor that carries semantics. Last, it adds traversal-before and
 * traversal-after links looked up from the owner's accessibility delegate, pointing at a real
 * Android view when one is registered for the target id.
 */
package unnamed

import android.view.View
import androidx.compose.ui.platform.AndroidComposeView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class AccessibilityDelegate(
    owner: AndroidComposeView,
    node: ComposeNode,
    hostView: AndroidComposeView,
) :
    AccessibilityDelegateCompat() {
    val hostView: AndroidComposeView
    val node: ComposeNode
    val owner: AndroidComposeView

    init {
        this.owner = owner
        this.node = node
        this.hostView = hostView
    }

    override fun onInitializeAccessibilityNodeInfo(
        host: View?,
        info: AccessibilityNodeInfoCompat,
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        val owner: AndroidComposeView = owner
        val accessibilityDelegate = owner.l
        if (accessibilityDelegate.j()) {
            info.unwrap().setVisibleToUser(false)
        }
        val node = node
        // Closest ancestor that carries semantics (node kind mask 8)
        val semanticsParent = NodeTreeUtils.findClosestParentNode(node) { it.nodes.has(8) }
        val semanticsParentId: Int? = semanticsParent?.id
        // The root semantics node is reported as having no virtual parent
        val parentId: Int = if (semanticsParentId != null) {
            val root = owner.semanticsOwner.C()
            if (semanticsParentId == root.id) -1 else semanticsParentId
        } else {
            -1
        }
        val hostView = hostView
        // The compat field and the platform parent set just below must both hold the same id.
        info.mParentVirtualDescendantId = parentId
        val nodeInfo = info.unwrap()
        nodeInfo.setParent(hostView, parentId)
        val nodeId: Int = node.id
        val beforeId = accessibilityDelegate.t_2.Z(nodeId)
        // -1 means there is no traversal-before target. The lookup below prefers a real Android
        // view and otherwise uses the id as a virtual child of hostView.
        if (beforeId != -1) {
            val beforeView = AndroidViewLookup.findAndroidViewForId(owner.androidViewsHandler, beforeId)
            if (beforeView != null) {
                nodeInfo.setTraversalBefore(beforeView)
            } else {
                nodeInfo.setTraversalBefore(hostView, beforeId)
            }
            // Runs only when a before target exists; the after branch below mirrors it, passing w
            // instead of v.
            AndroidComposeView.Z(owner, nodeId, nodeInfo, accessibilityDelegate.v)
        }
        val afterId = accessibilityDelegate.u_2.Z(nodeId)
        if (afterId != -1) {
            val afterView = AndroidViewLookup.findAndroidViewForId(owner.androidViewsHandler, afterId)
            if (afterView != null) {
                nodeInfo.setTraversalAfter(afterView)
            } else {
                nodeInfo.setTraversalAfter(hostView, afterId)
            }
            AndroidComposeView.Z(owner, nodeId, nodeInfo, accessibilityDelegate.w)
        }
    }
}
