/*
 * Semantics tree node over a ComposeNode and its SemanticsConfig. It computes bounds, parent,
 * children and a merged config by walking the layout tree. Children come from
 * collectSemanticsChildren, which descends through layout children and stops at each node of kind
 * 8. getReplacedChildren can also append nodes built by createMergedCopy for a role or a content
 * description. A merging node's mergedConfig copies its own config and folds in the properties of
 * its non-merging descendants through each key's merger. Nodes marked fake have no children, take
 * their parent from cachedParent and borrow that parent's coordinator.
 */
package unnamed

import androidx.compose.ui.Modifier

class SemanticsNode(

        val modifier: Modifier.Node,
        val mergingEnabled: Boolean,
        val layoutNode: ComposeNode,
        val config: SemanticsConfig)
{

    /**
     * The id is read once, at construction; createMergedCopy derives its new node's id from it.
     */
    val id: Int = layoutNode.semanticsId
    /**
     * When non-null, mergingParent returns this value without searching; createMergedCopy sets it.
     */
    var cachedParent: SemanticsNode? = null
    /**
     * Set by createMergedCopy. Such nodes report no replaced children and resolve bounds through
     * their parent.
     */
    var fake = false

    val boundsInWindow: BoundsRect
        get()
        {
            // Both bounds getters return BoundsRect.Zero when there is no coordinator or its tail
            // is not attached.
            val w: LayoutNodeWrapper? = this.outerCoordinator
            if (w != null && w.tail.isAttached)
            {
                return CompositeHelper.getBoundsInRoot(w)
            }

            return BoundsRect.Zero
        }

    val boundsInRoot: BoundsRect
        get()
        {
            val w: LayoutNodeWrapper? = this.outerCoordinator
            if (w != null && w.tail.isAttached)
            {
                // Bounds are measured by the root node's localBoundingBoxOf for this coordinator,
                // with the true flag.
                return CompositeHelper.getRootNode(w).localBoundingBoxOf(w, true)
            }

            return BoundsRect.Zero
        }

    /** Coordinator used for the bounds; a fake node uses the one of its parent.  */
    val outerCoordinator: LayoutNodeWrapper?
        get()
        {
            // A fake node goes through mergingParent, normally its cachedParent, so its bounds are
            // those of the creating node.
            if (fake)
            {
                val parent: SemanticsNode? = this.mergingParent
                return parent?.outerCoordinator
            }
            else
            {
                // Prefers the layout node's outer merging-semantics node and falls back to this
                // node's own modifier, asking requireCoordinator for kind 8.
                val coordinatingNode: InnerPlaceable? = SemanticsLookup.outerMergingSemantics(this.layoutNode)
                return NodeCoordinators.requireCoordinator(coordinatingNode ?: this.modifier, 8)
            }
        }

    /** The config of all (fake) merged semantics nodes of the children, as well as the current one.  */
    val mergedConfig: SemanticsConfig
        get() = if (this.isMergingSemanticsOfDescendants)
        {
            val current: SemanticsConfig = this.config
            // A fresh copy is built so merging writes only into the copy. Both flags and all props
            // are copied before descendants fold in.
            val copy = SemanticsConfig()
            copy.isMergingSemanticsOfDescendants = current.isMergingSemanticsOfDescendants
            copy.isClearingSemantics = current.isClearingSemantics
            copy.props.putAll(current.props)
            this.mergeDescendantsInto(copy)
            copy
        }
        else
        {
            // Without merging, the node's own config object itself is returned.
            this.config
        }

    /** The raw config, without merging.  */
    val unmergedConfig: SemanticsConfig
        get() = this.config

    /**
     * Returns the parent [SemanticsNode] in UI tree.
     */
    val mergingParent: SemanticsNode?
        get()
        {
            // Unless cachedParent is set, every call searches the layout tree again and creates a
            // new SemanticsNode.
            if (this.cachedParent != null)
            {
                return this.cachedParent
            }
            else
            {
                // With merging on, the closest merging ancestor wins. If there is none, or merging
                // is off, the closest ancestor of kind 8 is used.
                var result: ComposeNode? = if (mergingEnabled)
                {
                    SemanticsLookup.findClosestParent(this.layoutNode, MergingPredicate)
                }
                else
                {
                    null
                }

                if (result == null)
                {
                    result = SemanticsLookup.findClosestParent(this.layoutNode, IsSemanticsPredicate)
                }

                // Null results when no ancestor matches either predicate.
                return if (result == null) null else SemanticsLookup.create(result, mergingEnabled)
            }
        }

    /**
     * Returns true if [mergingEnabled] is true and [config] merges the semantics of its descendants.
     */
    val isMergingSemanticsOfDescendants: Boolean
        get() = mergingEnabled && config.isMergingSemanticsOfDescendants

    /** Creates a fake child node whose semantics are set by [properties].  */
    fun createMergedCopy(role: NodeRole?, properties: (SemanticsReceiver) -> Unit): SemanticsNode
    {
        // properties runs here to fill fakeConfig. It runs again whenever the new node's modifier
        // applies its semantics.
        val fakeConfig = SemanticsConfig()
        fakeConfig.isMergingSemanticsOfDescendants = false
        fakeConfig.isClearingSemantics = false
        properties(fakeConfig)

        // The new node has merging off and a new ComposeNode. Its id is this id plus 1000000000
        // when a role is given, otherwise plus 2000000000.
        val fakeNode = SemanticsNode(
                object : Modifier.Node(), SemanticsApplyingNode
                {
                    override fun applySemantics(receiver: SemanticsReceiver)
                    {
                        properties(receiver)
                    }
                },
                false,
                ComposeNode(true, id + (if (role != null) 1000000000 else 2000000000)),
                fakeConfig)
        fakeNode.fake = true
        // Linking to this node makes mergingParent and the bounds of the copy resolve through it.
        fakeNode.cachedParent = this
        return fakeNode
    }

    /**
     * Returns the merging children if this node merges its descendants, otherwise the replaced children.
     */
    fun getChildren(
            mergingEnabled: Boolean = !this.mergingEnabled,
            happenedFromStatement: Boolean = false,
            useOriginalCode: Boolean = false): List<SemanticsNode>
    {
        // By default, mergingEnabled is the opposite of this node's own flag. With merging off and
        // clearing semantics on, the result is empty. Otherwise a merging node returns its
        // flattened merging children, and any other node returns its replaced children.
        if (mergingEnabled || !config.isClearingSemantics)
        {
            if (this.isMergingSemanticsOfDescendants)
            {
                val list = ArrayList<SemanticsNode>()
                this.collectMergingChildren(list)
                return list
            }
            else
            {
                // happenedFromStatement is passed as useOriginalCode, and useOriginalCode is
                // passed as internalRecord.
                return this.getReplacedChildren(happenedFromStatement, useOriginalCode)
            }
        }
        else
        {
            return emptyList()
        }
    }



    fun collectSemanticsChildren(
            root: ComposeNode, list: ArrayList<SemanticsNode>,
        internalRecord: Boolean)
    {
        // Children are visited in z order, skipping detached ones, and deactivated ones unless
        // internalRecord is set. A child of kind 8 becomes a semantics node. Any other child is
        // searched recursively, so layout nodes without semantics are looked through.
        val semanticsWrappers: ElementWrapper1 = root.zSortedChildren
        val size: Int = semanticsWrappers.size

        if (size > 0)
        {
            val valueNodes = semanticsWrappers.content
            var i: Int = 0

            // The do-while runs only after size > 0 is checked, so an empty child list reads
            // nothing.
            do
            {
                val node: ComposeNode = valueNodes[i] as ComposeNode
                if (node.isAttached)
                {
                    if (internalRecord || !node.isDeactivated)
                    {
                        if (node.nodes.has(8))
                        {
                            list.add(SemanticsLookup.create(node, mergingEnabled))
                        }
                        else
                        {
                            collectSemanticsChildren(node, list, internalRecord)
                        }
                    }
                }
            }
            while (++i < size)
        }

    }

    fun collectMergingChildren(list: MutableList<SemanticsNode>)
    {
        // Example: children A (merging), B (not clearing, holding merging child C) and D
        // (clearing, not merging) add A, then C; D's subtree is dropped.
        val children = this.getReplacedChildren(false, false)
        val size = children.size

        for (i in 0 until size)
        {
            val child = children[i]
            if (child.isMergingSemanticsOfDescendants)
            {
                list.add(child)
            }
            else if (!child.config.isClearingSemantics)
            {
                child.collectMergingChildren(list)
            }
        }

    }

    fun mergeDescendantsInto(target: SemanticsConfig)
    {
        // A clearing node contributes nothing from its descendants.
        if (!this.config.isClearingSemantics)
        {
            val children = this.getReplacedChildren(false, false)
            val size = children.size

            for (i in 0 until size)
            {
                val child = children[i]
                // A merging child keeps its properties to itself, and its whole subtree is
                // skipped. Other children merge their props and then recurse, so a child's values
                // fold in before its descendants' values.
                if (!child.isMergingSemanticsOfDescendants)
                {
                    val entries = child.config.props.entries.iterator()

                    while (entries.hasNext())
                    {
                        val entry = entries.next()
                        val key = entry.key as ValueStore<Any?>
                        var childValue = entry.value
                        val currentValue = target.props[key]
                        // The key's merger combines the value gathered so far with the child's
                        // value; a null result leaves the target entry unchanged.
                        childValue = key.merger(currentValue, childValue)
                        if (childValue != null)
                        {
                            target.props[key] = childValue
                        }
                    }

                    child.mergeDescendantsInto(target)
                }
            }
        }

    }

    fun getReplacedChildren(useOriginalCode: Boolean, internalRecord: Boolean): List<SemanticsNode>
    {
        // Nodes marked fake never have children.
        if (this.fake)
        {
            return emptyList()
        }
        else
        {
            val list = ArrayList<SemanticsNode>()
            this.collectSemanticsChildren(this.layoutNode, list, internalRecord)
            // With useOriginalCode, a merging node with at least one child gains extra nodes from
            // createMergedCopy. Example: children [X], role R and description "a" give [copy with
            // "a", X, copy with R].
            if (useOriginalCode)
            {
                val roleKey: ValueStore<NodeRole> = StateRecordKey.role
                val current: SemanticsConfig = config
                val role: NodeRole? = SemanticsConfigs.getOrNull(current, roleKey)
                if (role != null && current.isMergingSemanticsOfDescendants && !list.isEmpty())
                {
                    list.add(this.createMergedCopy(role, SemanticsApplier(2, role)))
                }

                val descriptionKey: ValueStore<List<String>> = StateRecordKey.contentDescription
                // The role copy may already have been added, so the list is still non-empty here;
                // only the first description is used.
                if (current.props.containsKey(descriptionKey) && !list.isEmpty() && current.isMergingSemanticsOfDescendants)
                {
                    val descriptions: List<String>? = SemanticsConfigs.getOrNull(current, descriptionKey)
                    val description: String? = descriptions?.firstOrNull()
                    if (description != null)
                    {
                        list.add(0, this.createMergedCopy(null, DescriptionApplier(2, description)))
                    }
                }
            }

            return list
        }
    }

}
