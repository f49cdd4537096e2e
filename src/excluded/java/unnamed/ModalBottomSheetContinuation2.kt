/*
 * Suspend lambda that shows the given modal bottom sheet when it runs in a coroutine scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ModalBottomSheetContinuation2(private val sheetState: ModalBottomSheetState) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        sheetState.show()
    }
}
