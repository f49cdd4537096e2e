/*
 * Turns main-pass pointer events into hover interactions. A hover start launches emitEnter, which
 * sends a new marker to interactionSource and remembers it in hoverEnter; a hover end launches
 * emitExit, which sends that marker wrapped in StateWrapper and clears it. Pointer cancellation
 * and C1 both end an active hover through cancelHover, which calls isHandled instead of process.
 * interactionSource must be assigned before any event arrives.
 */
package unnamed

import androidx.compose.ui.cOm6.lPt7
import kotlinx.coroutines.launch

class HoverableNode : lPt7(), PointerInputNode {

    lateinit var interactionSource: PointerInputSource

    var hoverEnter: ReadOnlyMarker? = null

    override fun onPointerEvent(pointerEvent: PointerEventData, pass: PointerEventPass, bounds: Long) {
        if (pass == PointerEventPass.Main) {
            val eventType = pointerEvent.eventType
            // Event type 4 starts a hover, event type 5 ends it.
            when {
                PointerEventTypes.isSame(eventType, 4) -> x1().launch { emitEnter() }
                PointerEventTypes.isSame(eventType, 5) -> x1().launch { emitExit() }
            }
        }
    }

    override fun onCancelPointerInput() {
        cancelHover()
    }

    override fun C1() {
        cancelHover()
    }

    private suspend fun emitEnter() {
        // A repeated start while a hover is active is ignored, so starts and ends stay paired.
        if (hoverEnter == null) {
            val newEnterMarker = ReadOnlyMarker()
            interactionSource.process(newEnterMarker)
            hoverEnter = newEnterMarker
        }
    }

    private suspend fun emitExit() {
        // An end with no recorded start does nothing.
        hoverEnter?.let { m ->
            interactionSource.process(StateWrapper(m))
            hoverEnter = null
        }
    }

    fun cancelHover() {
        hoverEnter?.let { m ->
            interactionSource.isHandled(StateWrapper(m))
            hoverEnter = null
        }
    }
}
