/*
 * Collects the focus flag through snapshotFlow, which emits only when it changes, and on each
 * change calls TextFieldHelpers.update when focused with a requester set, otherwise
 * TextFieldHelpers.release.
 */
package unnamed

import androidx.compose.runtime.snapshotFlow

suspend fun InlineContentField.CoreTextFieldEffect() {
    try {
        snapshotFlow { isFocused.value }.collect { focused ->
            if (focused && focusRequester.isSet()) {
                TextFieldHelpers.update(
                    textInputSession = textFieldState,
                    focusRequester = focusRequester,
                    textFieldState = textLayoutState.currentState(),
                    textFieldSelectionState = selectionState,

                    offsetMapping = textLayoutState.offsetMapping
                )
            } else {
                TextFieldHelpers.release(focusRequester)
            }
        }
    } finally {
        // Runs however collection ends, including coroutine cancellation, so release is also
        // called then.
        TextFieldHelpers.release(focusRequester)
    }
}
