package unnamed

import androidx.compose.ui.Modifier

/**
 * A [Modifier.Node] whose [ValueStoreModifierNode] callback does nothing.
 */
class NoOpModifierNode: Modifier.Node(), ValueStoreModifierNode{
    /**
     * The node holds no fields, so detaching has nothing to release.
     */
    override fun ValueStore.onDetach() {}
}
