package unnamed

/**
 * Holds child nodes and passes calls on to them. Dispatch reaches every child, and two passes
 * prune children that track no pointers or are no longer attached.
 */
open class ChildNodeList {
    val children: MutableVector<ChildNode> = MutableVector(arrayOfNulls<ChildNode>(16))

    open fun dispatchToChildren(changes: LongKeyedMap<PointerChange>, state: ReadyState, lookup: TimeRangeLookup, flag: Boolean): Boolean {
        val vector = children
        val length = vector.size
        var dispatched = false
        if (length > 0) {
            val content = vector.content
            var i = 0
            do {
                // The call sits left of || so each child is dispatched even after one returns
                // true, and the result is true if any child returned true.
                dispatched = (content[i] as ChildNode).dispatch(changes, state, lookup, flag) || dispatched
                i++
            } while (i < length)
        }
        return dispatched
    }

    open fun removeInactive(lookup: TimeRangeLookup) {
        val vector = children
        // Walks backwards so removing index i never shifts the children still to be checked.
        for (i in vector.size - 1 downTo 0) {
            if ((vector.content[i] as ChildNode).pointerIds.size == 0) {
                vector.removeAt(i)
            }
        }
    }

    fun updateChildren() {
        var i = 0
        while (true) {
            val vector = children
            if (i >= vector.size) {
                return
            }
            val child = vector.content[i] as ChildNode
            // i advances only for kept children, because after a removal the next child slides
            // into slot i.
            if (child.node.isAttached) {
                i++
                child.update()
            } else {
                child.detach()
                vector.removeAt(i)
            }
        }
    }
}
