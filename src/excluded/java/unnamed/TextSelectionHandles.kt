package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Shows the start or end selection handle of [manager] and lets the user drag it.
 *
 * @param isStartHandle whether the handle being shown is start or end handle.
 * @param direction Content direction of the handle.
 * @param manager [TextFieldSelectionManager] that controls the selection.
 */
@Composable
fun SelectionHandle(
    isStartHandle: Boolean,
    direction: ResolvedTextDirection,
    manager: TextFieldSelectionManager
) {
    // Receives the drag events of this handle.
    val observer = remember(isStartHandle, manager) {
        // Keyed on the same values as the provider below. The gesture modifier is keyed on this
        // observer, so a new manager or handle side restarts pointer input.
        HandleDragObserver(manager, isStartHandle)
    }
    val handlePositionProvider =
        remember(manager, isStartHandle) {
            // The position is read each time the provider is queried, not captured once here.
            ValueSupplier5 {
                manager.positionOf(isStartHandle)
            }
        }
    val isReversed = manager.value.selection.reversed

    HandleContent(
        handlePositionProvider,
        isStartHandle,
        direction,
        isReversed,
        0L,
        Modifier.pointerInput(observer) {
            detectDownAndDragGesturesWithObserver(observer)
        }
    )
}

// Checks that the handle position lies within the visible bounds of the text layout.
// Returns false when there is no state or no layout coordinates.
fun isPositionVisible(
    manager: TextFieldSelectionManager,
    isStartHandle: Boolean
): Boolean {
    val coordinates = manager.state?.layoutCoordinates ?: return false
    val b = BoundsCalculator.computeBounds(coordinates)
    // x and y are packed into a single Long and read back with PackedOffset.
    val offset: Long = manager.positionOf(isStartHandle)
    val fixedX = PackedOffset.getX(offset)
    // Both edges are inclusive, so a handle lying exactly on a bound counts as visible. Y is
    // checked only after X is in range.
    if (b.min <= fixedX && fixedX <= b.max) {
        val fixedY = PackedOffset.getY(offset)
        return b.top <= fixedY && fixedY <= b.bottom
    }
    return false
}
