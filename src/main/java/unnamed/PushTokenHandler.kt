/*
 * Handles push messages whose type is "v2ray_mode". It stores the decoded mode in the toggle
 * state, then confirms delivery if a token came with the message.
 */
package unnamed

import com.google.firebase.messaging.RemoteMessage
import kotlinx.serialization.SerializationException

internal class V2RayModePushMessageDelegate(
    private val v2RayPrefs: ToggleState,
    private val confirmDeliveryInteractor: ConfirmDeliveryInteractor,
) : PushMessageHandler2 {

    override fun canHandle(remoteMessage: RemoteMessage): Boolean =
        remoteMessage.data["type"] == "v2ray_mode"

    override fun handle(remoteMessage: RemoteMessage) {
        val modeString = remoteMessage.data["mode"] ?: ""
        try {
            // The raw mode is quoted so it decodes as a JSON string. A missing mode becomes an
            // empty string, and a decode error is only logged.
            v2RayPrefs.setState(json.decodeFromString(V2RayMode.serializer(), "\"$modeString\""))
            Logger.log("v2ray mode set to $modeString")
        } catch (e: SerializationException) {
            Logger.error(e, "invalid mode $modeString")
        }

        // A missing or blank token skips the confirmation. A failed mode decode does not skip it.
        val token = remoteMessage.data["token"]?.takeIf { it.isNotBlank() } ?: return
        confirmDeliveryInteractor.confirmDelivery(token) { }
    }

}
