// Written from its reader, ChatNotificationReducer (the first commit's ToastAction.ShowMessage and MessageAction, in no
// file): store actions that queue a plain message toast on the activity's toast stack (the app's other toasts go as
// ShowToastEvent on the event bus). Nothing sends them.
package unnamed

/** Queues a toast showing [message] for [duration] milliseconds. */
sealed class ToastAction : EventMarker2 {
    data class ShowMessage(val message: CharSequence, val duration: Long) : ToastAction()
}

/** Queues a toast showing [message] for the stack's default time. */
data class MessageAction(val message: CharSequence) : EventMarker2
