/*
 * A Compose Modifier.Node that keeps the latest LayoutNodeWrapper from handleEvent and forwards it
 * to the nearest ScrollNode ancestor, or forwards null when the wrapper's layout is detached. It
 * provides its companion's KEY and turns auto invalidation off.
 */
package unnamed

import androidx.compose.ui.Modifier

class AncestorAwareModifier : Modifier.Node(), ValueProvider11, CatalogEventHandler {
    var attached = false
    var node: LayoutNodeWrapper? = null

    override fun handleEvent(wrapper: LayoutNodeWrapper) {
        node = wrapper
        // The wrapper is stored before this check, so it is kept even while attached is false.
        if (!attached) return

        if (wrapper.getLayoutState().isAttached) {
            node?.let {
                if (!it.getLayoutState().isAttached) return
                findAncestorNode()?.dispatchToParents(node)
            }
        } else {
            findAncestorNode()?.dispatchToParents(null)
        }
    }

    fun findAncestorNode(): ScrollNode? {
        // Outside the node's own isAttached state there is no ancestor to search, so this returns
        // null.
        return if (isAttached) findAncestorModifier(this, ScrollNode.SENTINEL) as? ScrollNode
        else null
    }

    override val shouldAutoInvalidate: Boolean
        get() = false

    override fun provide(): Any = KEY

    class ModifierKey

    companion object {
        val KEY = ModifierKey()
    }
}
