/*
 * Returns a Modifier that feeds pointer input to a handler built from remembered state: a shared
 * held-state slot, the latest result callback and the picker state.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

@Composable
internal fun ContactPickerContent(
    onResult: (PickerResult) -> Unit,
    pickerState: PickerState
): Modifier {
    val scope = rememberCoroutineScope()
    val heldState = remember { mutableStateOf<Any?>(null) }
    // rememberUpdatedState lets the handler call the newest onResult without being rebuilt when
    // the lambda changes.
    val currentOnResult = rememberUpdatedState(onResult)

    val disposer = remember(pickerState) { PickerStateDisposer(heldState, pickerState) }
    DisposableEffect(pickerState, disposer)

    // The pointer handler is kept as long as the scope, the picker state and the callback holder stay the same.
    val pointerHandler = remember(scope, pickerState, currentOnResult) {
        PickerPointerHandler(scope, heldState, pickerState, currentOnResult, null)
    }
    // Keying on pickerState restarts pointer handling whenever the picker state changes.
    return Modifier.pointerInput(pickerState, pointerHandler)
}
