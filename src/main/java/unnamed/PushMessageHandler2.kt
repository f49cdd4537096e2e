// Written from its callers: no file of the first commit holds it. The push delegates (PushMessageHandler and the
// pending ones PushMessageDelegatesRef lists) implement it; PushNotificationHandler hands each received message to
// those that can handle it.
package unnamed

import com.google.firebase.messaging.RemoteMessage

/** One kind of push message the app acts on. */
interface PushMessageHandler2 {
    fun canHandle(remoteMessage: RemoteMessage): Boolean

    fun handle(remoteMessage: RemoteMessage)
}
