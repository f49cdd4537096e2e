/*
 * Tracks the attached TextInputModifierNode; the start and detach callbacks reach its keyboard
 * controller when a node is set, and detach(node) clears it.
 */
package unnamed

abstract class TextInputSession : LifecycleCallbacks2 {

    var node: TextInputModifierNode? = null

    abstract fun reset()

    override fun onStart() {
        node?.run {
            getSoftwareKeyboardController()?.Code()
        }
    }

    override fun onDetach() {
        node?.run {
            getSoftwareKeyboardController()?.C()
        }
    }

    fun detach(expectedNode: TextInputModifierNode) {
        // Compared by identity; a different or absent node throws and leaves node unchanged.
        if (node !== expectedNode) {
            throw IllegalStateException("Expected textInputModifierNode to be $expectedNode but was $node")
        }
        node = null
    }

    fun interface ControllerProvider {
        fun getController(): ReadyState?
    }
}
