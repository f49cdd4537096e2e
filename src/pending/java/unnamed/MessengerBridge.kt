/*
 * Contract for handing over a Messenger together with a MessengerCallback.
 */
package unnamed

import android.os.Messenger

interface MessengerBridge {
    fun sendMessenger(messengerCallback: Messenger, callback: MessengerCallback)
}
