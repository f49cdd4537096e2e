/*
 * Animates the modal bottom sheet to Expanded only when that anchor exists, and leaves it
 * unchanged otherwise.
 */
package unnamed

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue.Expanded

public suspend fun ModalBottomSheetState.expandIfAnchored() {
    if (anchoredDraggableState.anchors.hasAnchorFor(Expanded)) {
        animateTo(Expanded)
    }
}
