package unnamed

// The chat banner of a driver's message that arrives while its ride's chat is not open (ChatReducer sends
// OrderNotification.NewChatMessage); bound by SingleScreenActivity while it lives. Joined: ToastAction.ChatMessageReceived
// -> OrderNotification.NewChatMessage (chatMessage -> message), ChatNotificationState -> ChatNotificationViewModel,
// PermissionAsker (ViewProvider2 case 4, moved inline) -> ChatNotificationTexts, toastNotificationStack.items -> queue,
// content.isPhoto() -> a picture file (isDisplayable), ChatMessageContent.Text2 -> Text, order.getStatusString() (in no
// file; the banner's title is the view model's driverName) -> the driver's name. ToastAction.ShowMessage and
// MessageAction (written, ToastAction.kt) queue a plain message toast.

import android.content.Context
import com.ixratia.wheely.R

class ChatNotificationReducer(private val activity: MainActivity) : ReduxComponent<Action2, State3>() {

    private val notifier: Lazy<ChatNotificationTexts> = lazy(LazyThreadSafetyMode.NONE) { ChatNotificationTexts(activity) }

    override fun isRelevant(
        event: Action2,
        state: State3
    ): Boolean {
        // These casts are unchecked, so an event or state of any other type throws
        // ClassCastException.
        event as EventMarker2
        state as AppState
        return when (event) {
            is OrderNotification.NewChatMessage -> {
                val texts = notifier.value
                val order = event.order
                val chatMessage = event.message
                val content = chatMessage.content
                // Photos get a fixed localized string. Content that is neither photo nor text ends
                // up as an empty messageText.
                val text: String? = if (content is ChatMessageContent.File && isDisplayable(content)) {
                    texts.context.getString(R.string.chat_notification_photo)
                } else if (content is ChatMessageContent.Text) {
                    content.text
                } else {
                    null
                }
                activity.enqueueToast(
                    ChatNotificationViewModel(
                        orderId = order.id,
                        driverName = order.driver?.name ?: "",
                        driverPhoto = order.driver?.photo_url?.raw,
                        message = text ?: ""
                    )
                )
                // Only a received chat message returns true. The other branches still enqueue or
                // remove toasts but return false.
                return true
            }

            // Joined: the first commit's MessageToast is the stack's ToastNotification (a null duration is its default).
            is ToastAction.ShowMessage -> {
                activity.enqueueToast(ToastNotification(event.message, event.duration))
                return false
            }

            is MessageAction -> {
                activity.enqueueToast(ToastNotification(event.message))
                return false
            }

            is HomeEvent.OpenChat -> {
                val notifications = activity.toastNotificationStack.queue
                // Opening a chat drops queued notifications for that order. The filtered copy
                // keeps removeAll from iterating the list it changes.
                notifications.removeAll(notifications.filter { (it as? ChatNotificationViewModel)?.orderId == event.orderId })
                return false
            }

            else -> return false
        }
    }


}

/** The texts of the chat banner, from the activity (ViewProvider2 case 4's PermissionAsker(activity)). */
class ChatNotificationTexts(val context: Context)
