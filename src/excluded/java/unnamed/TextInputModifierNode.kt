/*
 * Modifier node that registers itself with a text input session and stores each layout it receives
 * in a state value. getController returns that stored layout, and the keyboard controller is read
 * from composition locals. B1 claims the session's single node slot and C1 gives it back through
 * detach, so they must be called in pairs.
 */
package unnamed

import androidx.compose.ui.platform.SoftwareKeyboardController

class TextInputModifierNode(
    var manager: TextInputSession,
    var state: Presenter,
    var selectionManager: SelectionManager,
) : androidx.compose.ui.Modifier.Node(), TextModifier, Keyed2, CatalogEventHandler, TextInputSession.ControllerProvider {
    /**
     * getController casts whatever handleEvent last stored, so each stored layout must also be a
     * PositionedLayout.
     */
    val layoutResultState = n10.u(null, ByteCodec.defaultPolicy)

    override fun handleEvent(layout: LayoutNodeWrapper) {
        layoutResultState.value = layout
    }

    // Registers this node as the session's text input node.
    override fun B1() {
        // Only one node may be registered at once; registering again before C1 throws.
        if (manager.node != null) throw IllegalStateException("Expected textInputModifierNode to be null")
        manager.node = this
    }

    // Unregisters this node from the session.
    override fun C1() {
        manager.detach(this)
    }

    fun getSoftwareKeyboardController(): SoftwareKeyboardController? =
        CompositionLocalReader.readCompositionLocal(this, CompositionLocals.softwareKeyboardController) as SoftwareKeyboardController?

    override fun getController(): PositionedLayout? = layoutResultState.value as PositionedLayout?
}
