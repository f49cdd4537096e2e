/*
 * Builds child state from the view configuration and runs the selection gesture loop within that
 * scope.
 */
package unnamed

internal suspend fun PointerInputScope.selectionGestureInput(
    gestureState: MouseSelectionObserver,
    onGesture: TextDragObserver,
) {
    val node = ChildState(viewConfiguration)

    ViewConfigurationProvider.scope(this, gestureSelectionLoop(gestureState, node, onGesture))
}
