package unnamed

// Suspend block used by notifyTypingStarted: reports the typing state as false to the listener, if any
internal fun TimeoutController.notifyTypingStartedBlock(): suspend (Unit) -> Unit = {
    onTypingStarted?.invoke(false)
}
