/*
 * Runs tap and press detection for a pointer input scope. Each press runs PressGestureCoroutine
 * with the shared pressed-interaction state and interaction source. Each tap goes to whatever
 * callback onTapState holds at that moment. The gesture loop runs inside coroutineScope, so this
 * call suspends until awaitTapAndPressGestures returns and anything started in that scope
 * completes.
 */
package unnamed

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

suspend fun PointerInputScope.TextFieldTapPressCoroutine(
    scope: CoroutineScope,
    pressedInteraction: MutableState<PressInteraction.Press?>,
    interactionSource: MutableInteractionSource?,
    onTapState: MutableState<(Offset) -> Unit>
) {
    val onPress: suspend PressGestureScope.(Offset) -> Unit = { offset ->
        PressGestureCoroutine(scope, pressedInteraction, interactionSource, offset)
    }
    // Wrapping the state rather than its current value lets later updates to onTapState take
    // effect without restarting the gesture loop.
    val onTap = PressOffsetHandler(onTapState)
    val pressScope = PressGestureScopeImpl(this)
    coroutineScope {
        awaitTapAndPressGestures(this@TextFieldTapPressCoroutine, onPress, onTap, pressScope)
    }
}
