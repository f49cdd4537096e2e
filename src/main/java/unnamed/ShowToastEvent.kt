package unnamed

/** Asks the main activity to show a toast notification. */
data class ShowToastEvent(val toast: ToastNotification)
