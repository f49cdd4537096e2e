/*
 * Handles one press. It launches SelectionUpdateCoroutine to record a new press, then waits for
 * the pointer to lift. It then launches ClearSelectionCoroutine to release or cancel that press.
 * Both launches use the given scope, not the gesture scope.
 */
package unnamed

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun PressGestureScope.PressGestureCoroutine(
    scope: CoroutineScope,
    pressedInteraction: MutableState<PressInteraction.Press?>,
    interactionSource: MutableInteractionSource?,
    offset: Offset
) {
    scope.launch { SelectionUpdateCoroutine(pressedInteraction, offset, interactionSource) }
    // True when the pointer is released and false when the gesture is cancelled, which picks
    // Release or Cancel.
    val success = tryAwaitRelease()
    scope.launch { ClearSelectionCoroutine(success, pressedInteraction, interactionSource) }
}
