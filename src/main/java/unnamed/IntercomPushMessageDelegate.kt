// The Intercom push delegate, first in PushMessageDelegatesRef's list (registered in AppDefinitions through
// ApplicationFactory). Joins: isIntercomPush -> canHandle, scope() -> createScope().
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

    override fun canHandle(remoteMessage: RemoteMessage) =
        IntercomPushHolder.pushClient.isIntercomPush(remoteMessage.data)

    override fun handle(remoteMessage: RemoteMessage) {
        createScope().launch {
            // handlePush runs on Dispatchers.IO inside a launched coroutine, so handle returns at
            // once and never blocks the calling thread.
            withContext(Dispatchers.IO) {
                IntercomPushHolder.pushClient.handlePush(application, remoteMessage.data)
            }
        }
    }
}
