/*
 * Orders focus targets by where their layout nodes sit in the tree: eligible nodes come before
 * ineligible ones, and for two eligible nodes the root-to-node paths are built and compared at the
 * first level where they differ, using placeOrder there. Two ineligible targets, or two targets on
 * the same node, compare as equal.
 */
package unnamed

import androidx.compose.ui.focus.FocusTargetNode
import kotlin.math.max
import kotlin.math.min

/**
 * Compares 2 focus nodes by their placement in the focus hierarchy
 */
object FocusPathComparator : Comparator<FocusTargetNode> {
    override fun compare(a: FocusTargetNode, b: FocusTargetNode): Int {
        if (FocusNodes.isEligible(a) && FocusNodes.isEligible(b)) {
            val aCoordinator = NodeLookup.requireNode(a)
            val bCoordinator = NodeLookup.requireNode(b)
            if (aCoordinator != bCoordinator) {
                // Fills aAncestors so index 0 holds the root and index aDepth - 1 holds
                // aCoordinator, because each parent found is inserted at the front; for a chain
                // node, parent, root the array ends as [root, parent, node].
                var aAncestors = arrayOfNulls<ComposeNode>(16)
                var aDepth = 0
                var aNode: ComposeNode? = aCoordinator
                while (aNode != null) {
                    if (aAncestors.size < aDepth + 1) {
                        val newSize = max(aDepth + 1, aAncestors.size * 2)
                        aAncestors = aAncestors.copyOf(newSize)
                    }
                    if (aDepth != 0) {
                        // shift the elements stored so far one slot to the right
                        aAncestors.copyInto(aAncestors, 0 + 1, 0, aDepth)
                    }
                    aAncestors[0] = aNode
                    aDepth++
                    aNode = aNode.parentNode()
                }

                var bAncestors = arrayOfNulls<ComposeNode>(16)
                var bDepth = 0
                var bNode: ComposeNode? = bCoordinator
                while (bNode != null) {
                    if (bAncestors.size < bDepth + 1) {
                        val newSize = max(bDepth + 1, bAncestors.size * 2)
                        bAncestors = bAncestors.copyOf(newSize)
                    }
                    if (bDepth != 0) {
                        // shift the elements stored so far one slot to the right
                        bAncestors.copyInto(bAncestors, 0 + 1, 0, bDepth)
                    }
                    bAncestors[0] = bNode
                    bDepth++
                    bNode = bNode.parentNode()
                }

                // We now have the focus nodes paths to the root
                for (i in 0..min(aDepth - 1, bDepth - 1)) {
                    if (aAncestors[i] != bAncestors[i]) {
                        return aAncestors[i]!!.placeOrder().compareTo(bAncestors[i]!!.placeOrder())
                    }
                }

                error("Could not find a common ancestor between the two FocusModifiers.")
            } else {
                // Both nodes belong to the same layout node
                return 0
            }
        }

        if (FocusNodes.isEligible(a)) {
            return -1
        } else if (FocusNodes.isEligible(b)) {
            return 1
        }
        return 0
    }
}
