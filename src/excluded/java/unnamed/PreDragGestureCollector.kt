package unnamed

internal suspend fun AwaitPointerEventScope.collectPreDragGestures(
    observer: PointerInputObserver,
) {
    val down = awaitFirstDown()

    // Reports the start once the first pointer goes down, then waits until no change
    // for that pointer is pressed any more and reports the cancellation.
    observer.onStart()
    var event = awaitPointerEvent(PointerEventPass.Main)
    do {
        // Only the first down pointer counts; other pointers staying pressed never keep this
        // gesture alive.
        if (event.changes.any { it.id == down.id && it.pressed }) {
            event = awaitPointerEvent(PointerEventPass.Main)
        } else {
            observer.onCancel()
            return
        }
    } while (true)
}
