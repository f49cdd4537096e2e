/*
 * Turns incoming push messages into dispatched notification actions. canHandle accepts a message
 * that asks to remove an order push or has a non-blank title or message. handle then reads the
 * data map into either a removal action or a message envelope, dispatches it, and confirms
 * delivery when the payload has a token.
 */
package unnamed

import com.google.firebase.messaging.RemoteMessage

internal class WheelyPushMessageDelegate(private val confirmDeliveryInteractor: ConfirmDeliveryInteractor) : PushMessageHandler2 {

    override fun canHandle(remoteMessage: RemoteMessage): Boolean {
        // For example, a title of "" with a message of "Hi" is accepted, because only one of the
        // two needs text.
        return remoteMessage.data["action"] == "remove_order_push" ||
                (!remoteMessage.data["message"].isNullOrBlank() ||
                        !remoteMessage.data["title"].isNullOrBlank())
    }

    override fun handle(remoteMessage: RemoteMessage) {
        val wheelyPushNotification = kotlin.run {
            val data = remoteMessage.data
            if (data.isEmpty()) {
                Logger.d("Remote message has no data")
                null
            } else if (data["action"] == "remove_order_push") {
                // A removal without thread_id yields null, so nothing is dispatched and no
                // delivery is confirmed.
                remoteMessage.data["thread_id"]?.let { threadId ->
                    PushPayload.WheelyPushAction(
                        threadId = threadId,
                        token = data.get("token"),
                        type = SearchAction.ClearAll
                    )
                }
            } else {
                val title = data["title"]?.takeIf { !it.isBlank() }
                val message = data["message"]?.takeIf { !it.isBlank() }
                // due_date is read only when there is text to show; if it is missing or can't be
                // parsed, dueDate is null but the message is still built.
                val dueDate = if (message != null || title != null) {
                    val dueDateValue = data["due_date"]
                    if (dueDateValue != null) {
                        try {
                            TimeInstant.parse(dueDateValue)
                        } catch (e: IllegalArgumentException) {
                            Logger.d("Can't parse remote message due_date, remoteMessage=$remoteMessage")
                            null
                        }
                    } else {
                        Logger.d("Remote message has no due_date, remoteMessage=$remoteMessage")
                        null
                    }
                } else {
                    null
                }

                if (message != null || title != null) {
                    PushPayload.MessageEnvelope(
                        threadId = data["thread_id"],
                        title = title,
                        message = message,
                        url = data["url"],
                        token = data["token"],
                        dueDate = dueDate,
                        largeIconUrlString = data["image_url"]
                    )
                } else {
                    null
                }
            }
        }

        wheelyPushNotification?.let {
            when (it) {
                is PushPayload.MessageEnvelope -> {
                    ActionDispatcher.dispatch(NotificationAction.ShowWheelyNotification(it))
                }
                is PushPayload.WheelyPushAction -> {
                    // The action is dispatched only when its type is not null; the token below is
                    // confirmed either way.
                    it.type?.let { _ ->
                        ActionDispatcher.dispatch(NotificationAction.ExecuteWheelyNotificationAction(it))
                    }
                }
            }
            // Delivery is confirmed for both payload kinds whenever the data had a token; the
            // callback does nothing.
            it.token?.let { token -> confirmDeliveryInteractor.confirmDelivery(token) { } }
        }
    }
}
