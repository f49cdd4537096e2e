/*
 * Searches the modifier tree under each registered requester node for focus targets and hands each
 * one found to a callback, remembering whether any callback accepted. Calls on the Cancel or
 * Default sentinels, or before any requester node is in focusTargets, throw instead of searching.
 * Each requester's subtree is walked with a branch stack, and delegating nodes are unpacked
 * through a second stack. captureFocus is this search with the target's own captureFocus as the
 * callback.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusTargetNode

class FocusRequester {
    /**
     * Requester nodes searched in order by searchFocusTarget; must be non-empty before any search,
     * and only the first size slots of the 16-slot backing array hold entries.
     */
    val focusTargets = MutableVector<FocusRequesterNode>(arrayOfNulls(16))

    /**
     * Returns true if block accepted a target under any requester node, and false if every
     * reachable target was offered and refused.
     */
    fun searchFocusTarget(block: (FocusTargetNode) -> Boolean): Boolean {
        // Identity checks, so only the two shared companion instances are rejected; a fresh
        // FocusRequester() always passes.
        if (this === Cancel || this === Default) {
            throw IllegalStateException(
                "\n    Please check whether the focusRequester is FocusRequester.Cancel or FocusRequester.Default\n    before invoking any functions on the focusRequester.\n"
            )
        }
        // An empty vector throws rather than returning false, so callers cannot silently get "not
        // found" before setup.
        if (!focusTargets.isNotEmpty()) {
            throw IllegalStateException(
                "\n   FocusRequester is not initialized. Here are some possible fixes:\n\n   1. Remember the FocusRequester: val focusRequester = remember { FocusRequester() }\n   2. Did you forget to add a Modifier.focusRequester() ?\n   3. Are you attempting to request focus during composition? Focus requests should be made in\n   response to some event. Eg Modifier.clickable { focusRequester.requestFocus() }\n"
            )
        }
        var found = false
        val size = focusTargets.size
        if (size > 0) {
            val content = focusTargets.content
            var index = 0
            do {
                val requester = content[index] as FocusRequesterNode
                // One detached requester aborts the whole search with an exception, even if
                // earlier requesters already found a target.
                if (!requester.node.isAttached) {
                    throw IllegalStateException("visitChildren called on an unattached node")
                }
                // Depth-first walk below the requester; 0x400 marks focus target nodes in a kind set.
                val branches = MutableVector<Modifier.Node>(arrayOfNulls(16))
                val firstChild = requester.node.child
                // A requester with no child in its own chain starts from its layout children;
                // otherwise the walk starts at its first child.
                if (firstChild == null) {
                    DelegatableNodes.addLayoutNodeChildren(branches, requester.node)
                } else {
                    branches.add(firstChild)
                }
                search@ while (branches.isNotEmpty()) {
                    // Taking from the end makes branches LIFO, so the most recently added branch
                    // is explored first.
                    val popped = branches.removeAt(branches.size - 1)
                    // If nothing from this node downward in its chain carries the focus bit, the
                    // chain is skipped and only its layout children are queued.
                    if (popped.aggregateChildKindSet and 0x400 == 0) {
                        DelegatableNodes.addLayoutNodeChildren(branches, popped)
                        continue
                    }
                    var node: Modifier.Node? = popped
                    while (node != null) {
                        // Only the first node in the chain carrying the bit is processed; the
                        // break below then drops the rest of the chain and its layout children
                        // from this branch.
                        if (node.kindSet and 0x400 != 0) {
                            var stack: MutableVector<Modifier.Node>? = null
                            var current: Modifier.Node? = node
                            while (current != null) {
                                if (current is FocusTargetNode) {
                                    // A target that cannot take focus itself is not offered
                                    // directly; findChildCorrespondingToFocusEnter receives the
                                    // same block instead.
                                    val handled = if (current.fetchFocusProperties().canFocus) {
                                        block(current)
                                    } else {
                                        FocusTraversal.findChildCorrespondingToFocusEnter(current, 7, block)
                                    }
                                    if (handled) {
                                        found = true
                                        // Ends only this requester's walk; the outer loop still
                                        // moves on to the next requester node, so block may be
                                        // called again and found stays true.
                                        break@search
                                    }
                                } else if (current.kindSet and 0x400 != 0 && current is DelegatingNode) {
                                    var delegate = current.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if (delegate.kindSet and 0x400 != 0) {
                                            // Example: delegates A (bit), B (none), C (bit) give
                                            // count 1 with current = A, then count 2 pushes A,
                                            // clears current and pushes C.
                                            if (++count == 1) {
                                                current = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = MutableVector(arrayOfNulls(16))
                                                }
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    // With exactly one matching delegate the loop resumes on it
                                    // without touching stack.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // The next node comes from stack, and the loop ends when this
                                // yields null.
                                current = DelegatableNodes.pop(stack)
                            }
                            break
                        }
                        node = node.child
                    }
                }
            } while (++index < size)
            return found
        }
        return found
    }

    fun captureFocus() {
        // The search result is discarded, so whether any target captured focus is not reported.
        searchFocusTarget { it.captureFocus() }
    }

    companion object {
        /** Requesters that cannot be used to search for focus targets. */
        val Cancel = FocusRequester()

        /**
         * Rejected by searchFocusTarget exactly like Cancel.
         */
        val Default = FocusRequester()
    }
}
