/*
 * Forwards node edits to the ComposeNode held as context. Inserts, moves and removals go straight
 * to that node, replacement only casts the instance, and the two clear hooks act on the root node
 * instead.
 */
package unnamed

internal class NodeUpdateWrapper(context: Any?) : MenuWrapper(context) {

    override fun insertNode(index: Int, instance: Any?) {
        (context as ComposeNode).insertAt(index, instance as ComposeNode)
    }

    override fun moveNode(from: Int, to: Int) {
        (context as ComposeNode).move(from, to)
    }

    override fun removeNodes(index: Int, count: Int, size: Int) {
        (context as ComposeNode).remove(index, count, size)
    }

    override fun replaceNode(index: Int, instance: Any?) {
        // Only the node type is checked here; nodes are attached in insertNode.
        instance as ComposeNode
    }

    override fun onClear2() {
        (root as ComposeNode).e?.t()
    }

    override fun onClear() {
        (root as ComposeNode).clear()
    }
}
