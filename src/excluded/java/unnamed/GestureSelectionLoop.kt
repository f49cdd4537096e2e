/*
 * Waits for a settled pointer event, then sends high-accuracy primary-button events with no
 * consumed changes to the mouse observer, and non-high-accuracy events to the drag observer.
 */
package unnamed

internal fun gestureSelectionLoop(
    gestureState: MouseSelectionObserver,
    node: ChildState,
    onGesture: TextDragObserver,
): suspend AwaitPointerEventScope.() -> Unit = {
    val settledValue = awaitSettled()

    // 0x21 masks the primary buttons of the pointer event.
    if (settledValue.isHighAccuracy &&
        (settledValue.buttons and 0x21) != 0 &&
        !settledValue.vaultCollect.any { it.isConsumed }
    ) {
        collectLocation(gestureState, node, settledValue)
    } else if (!settledValue.isHighAccuracy) {
        collectLocation(onGesture, settledValue)
    }
}
