package unnamed

/**
 * A toast the main activity shows in its toast area for durationMillis. Open: the chat banner
 * (ChatNotificationViewModel) is one too.
 */
open class ToastNotification(open val message: CharSequence, val durationMillis: Long = 3000L)
