package unnamed

import com.google.firebase.messaging.RemoteMessage

// Written from its callers: FcmMessagingService (com.ixratia.app.push.fcm), which hands it a new
// push token and each received message on the main thread. Both go to the app store as the two
// FcmAction cases (FcmReducer keeps the token). Each message also goes to the push delegates that can handle it
// (PushMessageDelegatesRef's list, in its order: of its seven, the Intercom one, the host-config one (PushMessageHandler),
// the order one (WheelyPushMessageDelegate) and the V2Ray mode one are in; the chat and Braze ones and
// UserNotificationMessageDelegate wait in src/pending).

/** Hands the push service's callbacks to the app store. */
object PushNotificationHandler {
    fun onNewToken(token: String) = ActionDispatcher.dispatch(FcmAction.NewTokenAction(token))

    fun onMessageReceived(message: RemoteMessage) {
        ActionDispatcher.dispatch(FcmAction.MessageReceived(message))
        pushMessageHandlers().filter { it.canHandle(message) }.forEach { it.handle(message) }
    }

    private fun pushMessageHandlers(): List<PushMessageHandler2> =
        with(SerializableTypeRegistry.component) {
            listOf(
                request(keyOf<IntercomPushMessageDelegate>()).get() as IntercomPushMessageDelegate,
                request(keyOf<PushMessageHandler>()).get() as PushMessageHandler,
                request(keyOf<WheelyPushMessageDelegate>()).get() as WheelyPushMessageDelegate,
                request(keyOf<V2RayModePushMessageDelegate>()).get() as V2RayModePushMessageDelegate,
            )
        }
}
