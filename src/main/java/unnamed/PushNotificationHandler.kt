package unnamed

import com.google.firebase.messaging.RemoteMessage

// Written from its callers: FcmMessagingService (com.ixratia.app.push.fcm), which hands it a new
// push token and each received message on the main thread. Both go to the app store as the two
// FcmAction cases (FcmReducer keeps the token; the chat and push middlewares read the message).

/** Hands the push service's callbacks to the app store. */
object PushNotificationHandler {
    fun onNewToken(token: String) = ActionDispatcher.dispatch(FcmAction.NewTokenAction(token))

    fun onMessageReceived(message: RemoteMessage) = ActionDispatcher.dispatch(FcmAction.MessageReceived(message))
}
