/*
 * Ends the recorded press, if there is one. A successful release emits Release and a failed one
 * emits Cancel. The record is then cleared, so that press is never ended twice.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState

suspend fun ClearSelectionCoroutine(
    success: Boolean,
    pressedInteraction: MutableState<PressInteraction.Press?>,
    interactionSource: MutableInteractionSource?
) {
    pressedInteraction.value?.let {
        val resultModifier =
            if (success) PressInteraction.Release(it) else PressInteraction.Cancel(it)
        interactionSource?.emit(resultModifier)
        // Cleared even when interactionSource is null.
        pressedInteraction.value = null
    }
}
