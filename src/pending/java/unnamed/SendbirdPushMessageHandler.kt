// Pending: the chat push delegate (SendBirdPushMessageDelegate in PushMessageDelegatesRef). SendBirdPushParser
// (nameFormatter, context), v72/f() (RemoteMessage.data), JO.m0, jC2.W, LocaleUtils, AppStrings are in no file.
package unnamed

import com.sendbird.android.shadow.com.google.gson.JsonParser
import com.ixratia.wheely.R

/**
 * Turns a push whose data carries a sendbird entry into a ChatNotification and dispatches it, but
 * only when jC2.W accepts the channel for the stored user id.
 */
class SendbirdPushMessageHandler(val parser: SendBirdPushParser, val appPreferences: AppPreferences) : PushMessageHandler2 {

    /**
     * Only the key is checked here; handle still skips the message when the value under it is
     * null.
     */
    override fun canHandle(remoteMessage: v72): Boolean = remoteMessage.f().containsKey("sendbird")

    override fun handle(remoteMessage: v72) {
        val data = remoteMessage.f()
        val sendbirdData = data["sendbird"]
        if (sendbirdData != null) {
            // The value must parse to a JSON object with type, message, sender, message_id and
            // channel.channel_url; if one is missing, its field access fails instead of falling
            // back.
            val messageObject = JsonParser.parseString(sendbirdData).asJsonObject
            val type = messageObject["type"].asString
            var message = messageObject["message"].asString
            val message2 = messageObject["sender"].asJsonObject
            // For FILE messages the files array goes through JO.m0, and only a url field on the
            // result becomes imageUrl; other types get none.
            val imagesArray = if (type == "FILE") {
                JO.m0(messageObject["files"].asJsonArray)
            } else null
            val imageUrl = imagesArray?.asJsonObject?.let {
                if (it.has("url")) it["url"].asString else null
            }
            val senderName = message2["name"].asString.let {
                val formatter = SendBirdPushParser.nameFormatter
                // The name formatter is applied only when LocaleUtils reports a non-Russian
                // locale.
                if (LocaleUtils.isNotRussianLocale()) {
                    formatter.format(it)
                } else it
            }
            val senderAvatarUrl = if (message2.has("profile_url")) message2["profile_url"].asString else null
            // For FILE messages the incoming-photo string replaces the message text.
            if (type == "FILE") {
                // fails early when the string resources are not initialised
                AppStrings.string
                message = parser.context.getString(R.string.chat_notification_incoming_photo)
            }

            val messageId: Long = messageObject["message_id"].asLong

            val chatId = messageObject["channel"].asJsonObject["channel_url"].asString
            val xl = ChatNotification(
                messageId = messageId,
                senderName = senderName,
                avatarUrl = senderAvatarUrl,
                message = message,
                chatId = chatId,
                imageUrl = imageUrl
            )
            // A null user id or a false result from jC2.W leads to the log line instead of the
            // notification.
            if (appPreferences.userId?.let { jC2.W(chatId, it, false) } == true) {
                ActionDispatcher.dispatch(NotificationAction.ShowChatNotification(xl))
            } else {
                Logger.log("Chat notification for unregister user, chatId = $chatId")
            }
        }
    }


}
