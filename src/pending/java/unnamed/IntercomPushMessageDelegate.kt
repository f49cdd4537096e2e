// Pending: the Intercom push delegate (1st in PushMessageDelegatesRef's list). Joins known: isIntercomPush -> canHandle,
// scope() -> createScope(); nothing registers it (ApplicationFactory, its factory, is pending) and PushNotificationHandler's
// list holds only the delegates in the build.
package unnamed

import android.app.Application
import com.google.firebase.messaging.RemoteMessage
import io.intercom.android.sdk.push.IntercomPushClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IntercomPushMessageDelegate(
    private val application: Application,
) : PushMessageHandler2 {

    override fun isIntercomPush(remoteMessage: RemoteMessage) =
        IntercomPushHolder.pushClient.isIntercomPush(remoteMessage.data)

    override fun handle(remoteMessage: RemoteMessage) {
        scope().launch {
            // handlePush runs on Dispatchers.IO inside a launched coroutine, so handle returns at
            // once and never blocks the calling thread.
            withContext(Dispatchers.IO) {
                IntercomPushHolder.pushClient.handlePush(application, remoteMessage.data)
            }
        }
    }
}
