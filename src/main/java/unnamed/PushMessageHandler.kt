/*
 * Handles push messages whose type field switches host configuration on or off. canHandle accepts
 * only those two types. handle either parses the payload into a list and enables it, or disables
 * the push-sourced config. It logs empty or unparsable payloads instead of throwing. Any message
 * that carries a token then has its delivery confirmed.
 */
package unnamed

import com.google.firebase.messaging.RemoteMessage
import kotlinx.serialization.SerializationException

class PushMessageHandler(
    private val hostConfigProvider: HostConfigProvider,
    private val confirmDeliveryInteractor: ConfirmDeliveryInteractor
) : PushMessageHandler2 {
  override fun canHandle(remoteMessage: RemoteMessage): Boolean =
      when (remoteMessage.data["type"]) {
        "enable_host_config", "disable_host_config" -> true
        else -> false
      }

  override fun handle(remoteMessage: RemoteMessage) {
    val data = remoteMessage.data

    when (data["type"]) {
      "enable_host_config" -> {
        // Missing and blank payloads both become null, so a payload of spaces is logged as empty
        // instead of parsed.
        val payload = data["payload"]
            .orEmpty()
            .takeUnless(String::isBlank)
        if (payload != null) {
          try {
            hostConfigProvider.enable(HostConfig.parseList(payload), HostConfig.Source.PUSH_MESSAGE)
          } catch (e: SerializationException) {
            Logger.Default.error(e, "invalid payload")
          }
        } else {
          Logger.Default.log("empty payload")
        }
      }

      "disable_host_config" -> hostConfigProvider.disable(HostConfig.Source.PUSH_MESSAGE)
    }

    // This runs for every message, even one whose payload was empty or invalid, and its callback
    // does nothing.
    remoteMessage.data["token"]?.let { confirmDeliveryInteractor.confirmDelivery(it) { } }
  }
}
