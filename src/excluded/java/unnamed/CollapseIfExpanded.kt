/*
 * Function object that clears a node's expanded flag when it is set.
 */
package unnamed

object CollapseIfExpanded : (ComposeNode) -> Unit {
    override fun invoke(node: ComposeNode) {
        if (node.isExpanded) {
            node.isExpanded = false
        }
    }

}
