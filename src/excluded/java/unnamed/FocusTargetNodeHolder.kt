/*
 * Makes a node focusable by combining a FocusTargetNode with three helper delegates and passing
 * each focus change on to them. onEvent acts only when the new focus state differs from the stored
 * one. On gaining focus it first launches OnFocusedTask. It then refreshes semantics, emits focus
 * or unfocus interactions, reports focused bounds and pins or releases the pinnable container, and
 * stores the state last. provide exposes the stored state as the focused semantics value, plus a
 * requestFocus action that searches this node, its delegates and then its descendants for a
 * FocusTargetNode; updateNode swaps the interaction source.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusTargetNode

class FocusTargetNodeHolder(pointerSource: InteractionSource?) :
    DelegatingNode(),
    FocusEventListener,
    SemanticsProvider,
    PositionAwareNode,
    FocusRequesterNode {
    /**
     * The last state seen by onEvent, and null until the first event; repeated equal states are
     * ignored, and provide reads it for the focused value.
     */
    var focusState: FocusState? = null
    /**
     * Emits interactions to source, and keeps in focusInteraction the focus interaction currently
     * emitted, so that it can later be paired with an UnfocusInteraction.
     */
    val pointerHolder = FocusInteractionNode().apply {
        source = pointerSource
    }.also { delegate(it) }
    /**
     * While focused, this node holds the handle of the pinned container; on focus loss the handle
     * is released.
     */
    val readObserver = PinnableContainerNode().also { delegate(it) }
    /**
     * Keeps its own focused flag and coordinates, which onEvent uses to report focused bounds only
     * when the flag changes.
     */
    val ancestorAware = FocusedBoundsNode().also { delegate(it) }

    /**
     * Property initializers run before this block, so the FocusTargetNode is delegated after the
     * three helper nodes.
     */
    init {
        // Add the FocusTargetNode as a delegate of this node.
        delegate(FocusTargetNode())
    }

    /**
     * onEvent later reads ancestorAware's coordinates when reporting bounds on focus gain.
     */
    override fun handleEvent(coordinates: NodeCoordinator) {
        ancestorAware.handleEvent(coordinates)
    }

    /**
     * An unchanged source does nothing. On a change, an outstanding focus interaction is closed on
     * the old source, and the new source receives nothing until the next focus event.
     */
    fun updateNode(pointerSource: InteractionSource?) {
        val holder = pointerHolder
        if (holder.source != pointerSource) {
            val previous = holder.source
            if (previous != null) {
                val interaction = holder.focusInteraction
                if (interaction != null) {
                    // tryEmit is used because this function does not suspend; its result is not
                    // checked.
                    previous.tryEmit(UnfocusInteraction(interaction))
                }
            }
            // Cleared even when the old source was null, so no stale interaction is carried to the
            // new source.
            holder.focusInteraction = null
            holder.source = pointerSource
        }
    }

    override fun onEvent(state: FocusState) {
        if (focusState != state) {
            // If focus state changed
            val isFocused = state.isFocused()
            if (isFocused) {
                // Launched only on gaining focus; the steps below run at once, without waiting for
                // the task.
                CoroutineBuilders.launch(coroutineScope, null, null, OnFocusedTask(this, null), 3)
            }

            // Refresh the semantics, which expose the focused state.
            if (isAttached) DelegatableNodes.requireLayoutNode(this).invalidateSemantics()
            // On loss, any held interaction is closed and cleared. On gain, an existing one is
            // closed first, then a new FocusInteraction is emitted and kept. With a null source
            // nothing is emitted and focusInteraction is left as it is.
            with(pointerHolder) {
                source?.let { target ->
                    if (!isFocused) {
                        focusInteraction?.let {
                            emitWithFallback(target, UnfocusInteraction(it))
                            focusInteraction = null
                        }

                        // Leaves only this with block; the bounds and pinning steps below still
                        // run.
                        return@with
                    }

                    val existing = focusInteraction
                    if (existing != null) {
                        emitWithFallback(target, UnfocusInteraction(existing))
                        focusInteraction = null
                    }

                    FocusInteraction().also {
                        emitWithFallback(target, it)
                        focusInteraction = it
                    }
                }
            }
            // Report the focused bounds to the observer when focus is gained or lost.
            with(ancestorAware) {
                // On loss the observer gets null; on gain it gets the coordinates only if they are
                // set and their tail is attached, yet focused becomes true either way.
                if (isFocused != focused) {
                    if (!isFocused) {
                        val prev = findObserver()
                        if (prev != null) {
                            prev.onFocusBoundsChanged(null)
                        }
                    } else {
                        val src = coordinates

                        if (src != null) {
                            val isAttached = src.tail().isAttached

                            if (isAttached) {
                                val prev = findObserver()

                                if (prev != null) {
                                    prev.onFocusBoundsChanged(coordinates)
                                }
                            }
                        }
                    }

                    focused = isFocused
                }
            }

            // On gain, observeReads runs PinnableContainerLookup, which stores the found container
            // in ref; a null container gives a null handle.
            with(readObserver) {

                if (isFocused) {
                    val ref = ObjectRef<Any?>()
                    ObserverNodes.observeReads(this, PinnableContainerLookup(ref, 1, this))
                    val container = ref.element as PinnableContainer?
                    pinnedHandle = container?.pin()
                } else {
                    pinnedHandle?.release()

                    pinnedHandle = null
                }

                focused = isFocused
            }

            // Stored last, so a later event carrying this same state skips every step above.
            focusState = state
        }
    }

    override fun provide(scope1: SemanticsReceiver) {
        val current = focusState
        // Before the first focus event the state is null, so focused is reported as false.
        val canFocus = current != null && current.isFocused()

        scope1.set(SemanticsKeys.focused, canFocus)

        // Returns the result of the first focus request or focus-enter search it reaches, and
        // false when no FocusTargetNode is found.
        val searchBlock = object : () -> Boolean {
            override fun invoke(): Boolean {
                val root = this@FocusTargetNodeHolder.node
                var currentNode: Modifier.Node? = root
                var stack: MutableVector<Modifier.Node>? = null
                // Look for a focus target on this node and its delegates first.
                while (currentNode != null) {
                    if (currentNode is FocusTargetNode) {
                        // A target that can focus is asked for focus directly; otherwise focus is
                        // passed on through findChildCorrespondingToFocusEnter.
                        return if (currentNode.fetchFocusProperties().canFocus) {
                            FocusTransactions.performRequestFocus(currentNode)
                        } else {
                            FocusTraversal.findChildCorrespondingToFocusEnter(
                                currentNode,
                                7,
                                FocusEnterCallback.INSTANCE
                            )
                        }
                    }
                    // Delegates are expanded by the 0x400 kind bit. With exactly one matching
                    // delegate, the loop moves straight into it. With two or more, the first match
                    // and the later ones are pushed on stack. Example: delegates A (bit), B (no
                    // bit), C (bit) push A and C, and the next node is then popped.
                    if ((currentNode.kindSet and 0x400) != 0 && currentNode is DelegatingNode) {
                        var count = 0
                        var delegateNode = currentNode.delegate
                        while (delegateNode != null) {
                            if ((delegateNode.kindSet and 0x400) != 0) {
                                count++
                                if (count == 1) {
                                    currentNode = delegateNode
                                } else {
                                    if (stack == null) {
                                        stack = MutableVector(arrayOfNulls<Modifier.Node>(16))
                                    }
                                    if (currentNode != null) {
                                        stack.add(currentNode)
                                        currentNode = null
                                    }
                                    stack.add(delegateNode)
                                }
                            }
                            delegateNode = delegateNode.child
                        }
                        if (count == 1) {
                            continue
                        }
                    }
                    // Used whenever no single delegate was followed; the loop ends once
                    // currentNode is null.
                    currentNode = DelegatableNodes.pop(stack)
                }

                // No focus target among the delegates; search the child nodes.
                if (!root.isAttached) {
                    throw IllegalStateException("visitChildren called on an unattached node")
                }
                // Depth-first search over descendants, starting from root's child, or from its
                // layout node children when root has no child.
                val branches = MutableVector(arrayOfNulls<Modifier.Node>(16))
                val child = root.child
                if (child == null) {
                    DelegatableNodes.addLayoutNodeChildren(branches, root)
                } else {
                    branches.add(child)
                }
                while (branches.isNotEmpty()) {
                    val next = branches.removeAt(branches.size - 1)
                    // A branch whose aggregate kinds lack the bit is skipped, and only its layout
                    // node children are queued.
                    if ((next.aggregateChildKindSet and 0x400) == 0) {
                        DelegatableNodes.addLayoutNodeChildren(branches, next)
                        continue
                    }
                    var branch: Modifier.Node? = next
                    // Walks along child links to the first node carrying the bit, and searches it
                    // and its delegates as above.
                    while (branch != null) {
                        if ((branch.kindSet and 0x400) != 0) {
                            var candidate: Modifier.Node? = branch
                            var pending: MutableVector<Modifier.Node>? = null
                            while (candidate != null) {
                                if (candidate is FocusTargetNode) {
                                    return if (candidate.fetchFocusProperties().canFocus) {
                                        FocusTransactions.performRequestFocus(candidate)
                                    } else {
                                        FocusTraversal.findChildCorrespondingToFocusEnter(
                                            candidate,
                                            7,
                                            FocusEnterCallback.INSTANCE
                                        )
                                    }
                                }
                                if ((candidate.kindSet and 0x400) != 0 && candidate is DelegatingNode) {
                                    var count = 0
                                    var delegateNode = candidate.delegate
                                    while (delegateNode != null) {
                                        if ((delegateNode.kindSet and 0x400) != 0) {
                                            count++
                                            if (count == 1) {
                                                candidate = delegateNode
                                            } else {
                                                if (pending == null) {
                                                    pending = MutableVector(arrayOfNulls<Modifier.Node>(16))
                                                }
                                                if (candidate != null) {
                                                    pending.add(candidate)
                                                    candidate = null
                                                }
                                                pending.add(delegateNode)
                                            }
                                        }
                                        delegateNode = delegateNode.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                candidate = DelegatableNodes.pop(pending)
                            }
                            // After the first node with the bit is searched, the rest of this
                            // chain is not visited.
                            break
                        }
                        branch = branch.child
                    }
                }

                return false
            }
        }

        // The action is registered with a null label.
        scope1.set(SemanticsActions.requestFocus, AccessibilityAction(null, searchBlock))
    }

    /**
     * Semantics are refreshed explicitly in onEvent instead.
     */
    override val shouldAutoInvalidate: Boolean
        get() = false
}
