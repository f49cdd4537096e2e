/*
 * Builds one Compose pointer-input modifier for an element id. A mouse observer and a drag
 * observer share a layout provider and are wired into a SuspendPointerInputElement with the text
 * hover icon. The interaction state starts at Initial, and entering the composition registers the
 * pointer scope.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.SuspendPointerInputElement

class PointerInputModifier(
    val id: Long,
    val pointerScope: Subscription2,
    val selectionMode: Long
) : CompositionObserver {
    var interactionState = PointerInteractionState.Initial

    val modifier: Modifier

    init {
        // Mouse and drag observers share the same layout lookup bound to this instance.
        val layoutProvider = LayoutProvider(5, this)
        val mouseObserver = MouseObserver(layoutProvider, pointerScope, id)
        val dragObserver = DragObserver(layoutProvider, pointerScope, id)
        // The handler receives the drag observer, then the mouse observer, in the same order as
        // the element's first two arguments.
        val pointerHandler = PointerInputBlock(dragObserver, mouseObserver, null)
        modifier = SuspendPointerInputElement(dragObserver, mouseObserver, pointerInputHandler = pointerHandler)
            .pointerHoverIcon(TEXT_POINTER_ICON)
    }

    override fun onAttach() {}

    override fun onEnter() {
        val readyStateProvider = { interactionState.readyState }
        val layoutResultProvider = { interactionState.layoutResult }
        pointerScope.register()
    }

    override fun onDetach() {}
}
