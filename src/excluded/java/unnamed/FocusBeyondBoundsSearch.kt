/*
 * Searches past a focus target's visible bounds by running a block through the beyond-bounds
 * layout that the target reads from its composition local. searchBeyondBounds first walks up the
 * modifier chains and layout nodes to find the closest focus target ancestor. If that ancestor
 * reads the same beyond-bounds layout as the node, it returns null without running the block.
 * Otherwise it maps the focus direction to a layout direction and returns the block's result, or
 * null when no layout is provided.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusTargetNode

object FocusBeyondBoundsSearch {
    /**
     * Finds the closest focus target ancestor of [node]. Unless that ancestor shares the beyond
     * bounds layout of [node], runs [block] through the layout of [node] in the layout direction
     * that matches [direction].
     */
    @JvmStatic
    fun <T> searchBeyondBounds(
        node: FocusTargetNode,
        direction: Int,
        block: (BeyondBoundsLayout.BeyondBoundsScope) -> T
    ): T? {
        val self = node.node
        if (!self.isAttached) {
            throw IllegalStateException("visitAncestors called on an unattached node")
        }
        // The walk starts at the node's parent in its own chain, so the node itself is never taken
        // as its own ancestor.
        var current: Modifier.Node? = self.parent
        var layoutNode: LayoutNode? = DelegatableNodes.requireLayoutNode(node)
        var ancestor: FocusTargetNode? = null
        // Each pass scans one layout node's modifier chain from current toward the head, then
        // moves to the parent layout node's tail; the aggregate kind set lets it skip layout nodes
        // that hold no focus target.
        search@ while (layoutNode != null) {
            // 0x400 is the kind bit of focus target nodes.
            if ((layoutNode.nodes.head.aggregateChildKindSet and 0x400) != 0) {
                while (current != null) {
                    if ((current.kindSet and 0x400) != 0) {
                        var candidate: Modifier.Node? = current
                        var stack: MutableVector<Modifier.Node>? = null
                        // Walks the delegates of a matching node depth first: a single matching
                        // delegate replaces candidate in place, while two or more are pushed onto
                        // stack to be visited in turn.
                        while (candidate != null) {
                            if (candidate is FocusTargetNode) {
                                ancestor = candidate
                                break@search
                            }
                            if ((candidate.kindSet and 0x400) != 0 && candidate is DelegatingNode) {
                                var delegate = candidate.delegate
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 0x400) != 0) {
                                        count++
                                        if (count == 1) {
                                            candidate = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = MutableVector(arrayOfNulls<Modifier.Node>(16))
                                            }
                                            if (candidate != null) {
                                                stack.add(candidate)
                                                candidate = null
                                            }
                                            stack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                // With exactly one matching delegate, candidate already points at
                                // it, so the walk goes on without popping.
                                if (count == 1) {
                                    continue
                                }
                            }
                            // Takes the next node saved on stack to continue the walk.
                            candidate = DelegatableNodes.pop(stack)
                        }
                    }
                    current = current.parent
                }
            }
            layoutNode = layoutNode.parent
            current = layoutNode?.nodes?.tail
        }

        if (ancestor != null) {
            val local = BeyondBoundsLocals.beyondBoundsLayout
            if (ancestor.getCurrent(local) == node.getCurrent(local)) {
                return null
            }
        }

        var result: T? = null
        val beyondBoundsLayout = node.getCurrent(BeyondBoundsLocals.beyondBoundsLayout)
        // When no beyond-bounds layout is provided, result stays null.
        if (beyondBoundsLayout != null) {
            // Directions 3 to 6 pass through unchanged, while 1 and 2 swap, so direction 1 becomes
            // layout direction 2; any other value throws.
            val layoutDirection = when {
                FocusDirection.equals(direction, 5) -> 5
                FocusDirection.equals(direction, 6) -> 6
                FocusDirection.equals(direction, 3) -> 3
                FocusDirection.equals(direction, 4) -> 4
                FocusDirection.equals(direction, 1) -> 2
                FocusDirection.equals(direction, 2) -> 1
                else -> {
                    throw IllegalStateException("Unsupported direction for beyond bounds layout")
                }
            }
            result = beyondBoundsLayout.layout(block, layoutDirection) as T?
        }
        return result
    }
}
