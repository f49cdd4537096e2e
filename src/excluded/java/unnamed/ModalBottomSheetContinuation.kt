/*
 * Suspends until state.hide() returns, hiding the given bottom sheet.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ModalBottomSheetContinuation(val state: ModalBottomSheetState) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        state.hide()
    }
}
