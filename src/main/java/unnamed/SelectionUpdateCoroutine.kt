/*
 * Starts a new press at the offset. It cancels and clears any press still recorded, then emits a
 * fresh Press. It stores that Press so ClearSelectionCoroutine can end it later.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

suspend fun SelectionUpdateCoroutine(
    pressedInteraction: MutableState<PressInteraction.Press?>,
    offset: Offset,
    interactionSource: MutableInteractionSource?
) {
    // Cancel a press that was never released or cancelled
    pressedInteraction.value?.let {
        interactionSource?.emit(PressInteraction.Cancel(it))
        pressedInteraction.value = null
    }
    val press = PressInteraction.Press(offset)
    interactionSource?.emit(press)
    // Stored even without an interaction source, so the state still tracks the press.
    pressedInteraction.value = press
}
