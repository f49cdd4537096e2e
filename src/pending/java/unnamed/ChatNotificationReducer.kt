package unnamed

// Waits: nothing sends ToastAction.ChatMessageReceived/ShowMessage or MessageAction (in no file), and
// ChatNotificationState, MessageToast, ChatNotificationTexts are in no file; the activity's ToastNotificationStack has no
// item list (toastNotificationStack.items). Its MainActivity is SingleScreenActivity.

import com.ixratia.wheely.R

class ChatNotificationReducer(private val activity: MainActivity) : ReduxComponent<Action2, State3>() {

    private val notifier: Lazy<ChatNotificationTexts> = SharedHelpers3.lazyUnsafe(ViewProvider2(4, this))

    override fun isRelevant(
        event: Action2,
        state: State3
    ): Boolean {
        // These casts are unchecked, so an event or state of any other type throws
        // ClassCastException.
        event as EventMarker2
        state as AppState
        return when (event) {
            is ToastAction.ChatMessageReceived -> {
                val texts = notifier.value
                val order = event.order
                val chatMessage = event.chatMessage
                val content = chatMessage.content
                // Photos get a fixed localized string. Content that is neither photo nor text ends
                // up as an empty messageText.
                val text: String? = if (content.isPhoto()) {
                    texts.context.getString(R.string.chat_notification_photo)
                } else if (content is ChatMessageContent.Text2) {
                    content.text
                } else {
                    null
                }
                activity.enqueueToast(
                    ChatNotificationState(
                        orderId = order.id,
                        statusText = order.getStatusString() ?: "",
                        driverPhoto = order.driver?.photo_url?.urlString,
                        messageText = text ?: ""
                    )
                )
                // Only a received chat message returns true. The other branches still enqueue or
                // remove toasts but return false.
                return true
            }

            is ToastAction.ShowMessage -> {
                activity.enqueueToast(MessageToast(event.message, event.duration))
                return false
            }

            is MessageAction -> {
                activity.enqueueToast(MessageToast(event.message, null))
                return false
            }

            is HomeEvent.OpenChat -> {
                val notifications = activity.toastNotificationStack.items
                // Opening a chat drops queued notifications for that order. The filtered copy
                // keeps removeAll from iterating the list it changes.
                notifications.removeAll(notifications.filter { (it as? ChatNotificationState)?.orderId == event.orderId })
                return false
            }

            else -> return false
        }
    }


}
