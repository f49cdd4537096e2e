package unnamed

/** A toast the main activity shows in its toast area for durationMillis. */
data class ToastNotification(val message: CharSequence, val durationMillis: Long = 3000L)
