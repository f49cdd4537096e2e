// Pending: the Braze push delegate (BrazePushHandler, named BrazePushMessageDelegate in PushMessageDelegatesRef).
// AttributionContexts/AttributionTag are in no file; isBrazeMessage would be canHandle, PushMessageHandler -> PushMessageHandler2.
package unnamed

import android.content.Context
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class BrazePushHandler(context: Context) : PushMessageHandler {
    /**
     * Wrapped once with the Braze attribution tag and reused for every handled message.
     */
    val context: Context = AttributionContexts.createAttributionContext(context, AttributionTag.BRAZE)

    override fun isBrazeMessage(message: RemoteMessage) =
        BrazeFirebaseMessagingService.isBrazePushNotification(message)

    override fun handle(message: RemoteMessage) {
        BrazeFirebaseMessagingService.handleBrazeRemoteMessage(context, message)
    }
}
