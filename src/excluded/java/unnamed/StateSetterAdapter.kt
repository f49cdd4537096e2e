/*
 * Config listener that stores each changed node on its owner, replacing the previous node.
 */
package unnamed

class StateSetterAdapter(val owner: ComposeNodeHolder) : ConfigListener2 {

    override fun onConfigChanged(node: ComposeNode) {
        owner.node = node
    }
}
