package unnamed

import kotlinx.serialization.SerializationException

internal class PushTokenHandler(
    private val v2RayPrefs: ToggleState<V2RayMode>,
    private val confirmDeliveryInteractor: ConfirmDeliveryInteractor,
) : PushMessageHandler {

    override fun isV2RayModeMessage(remoteMessage: RemoteMessage): Boolean =
        remoteMessage.extract()["type"] == "v2ray_mode"

    override fun handle(remoteMessage: RemoteMessage) {
        val modeString = remoteMessage.extract()["mode"] ?: ""
        // The mode is wrapped in quotes so it decodes as a JSON string. An unparseable mode is
        // logged, the stored mode stays unchanged, and token handling still runs.
        try {
            v2RayPrefs.setState(StringUtils2.json.decodeFromString(V2RayMode.serializer(), "\"$modeString\""))
            Logger3.log("v2ray mode set to $modeString")
        } catch (e: SerializationException) {
            Logger3.error(e, "invalid mode $modeString")
        }

        // A missing or blank token ends handling without registering.
        val token = remoteMessage.extract()["token"]?.takeIf { it.isNotBlank() } ?: return
        confirmDeliveryInteractor.confirmDelivery(token) { }
    }

}
