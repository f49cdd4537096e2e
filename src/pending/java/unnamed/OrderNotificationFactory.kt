package unnamed

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import androidx.core.graphics.drawable.IconCompat
import com.ixratia.app.core.AppCoreAdapter
import com.ixratia.wheely.R

/**
 * Failures inside build() are logged under "push_notification_error" and turn into a null result
 * instead of an exception.
 */
@Suppress("TooManyFunctions")
class OrderNotificationFactory(
    client: NetworkClient,
    @JvmField val context: Context,
) {
    @JvmField
    val clientWrapper = ClientWrapper(client, context)

    @Suppress("TooGenericExceptionCaught")
    fun buildShortcutNotification(
        orderId: String?,
        orderNumber: String,
        driverAvatar: Bitmap?,
        body: String,
        audioFileUri: Uri?,
        ids: ChatPayload.Ids,
    ): Notification? {
        val person =
            MessagePerson().also {
                it.name = orderNumber
                it.icon = driverAvatar?.let { a -> IconCompat.C(a) }
                it.uri = null
                it.key = null
                it.isBot = false
                it.isImportant = false
            }

        ChatShortcut().also { shortcut ->
            shortcut.context = context
            shortcut.id = orderId
            shortcut.isLongLived = true
            shortcut.intents =
                arrayOf(
                    Intent(context, AppCoreAdapter::class.java).apply {
                        putExtra("open_screen", 0)
                        putExtra("chat_id", ids.chatId)
                        putExtra("order_id", ids.orderId)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        setAction(Intent.ACTION_VIEW)
                    },
                )
            shortcut.label = orderNumber
            driverAvatar?.let { shortcut.icon = IconCompat.C(it) }
            shortcut.persons = arrayOf(person)
            // These checks run outside the try, so an empty orderNumber throws
            // IllegalArgumentException to the caller and no shortcut is published.
            if (TextUtils.isEmpty(shortcut.label)) {
                throw IllegalArgumentException("Shortcut must have a non-empty label")
            }
            val shortcutIntents = shortcut.intents
            if (shortcutIntents == null || shortcutIntents.isEmpty()) {
                throw IllegalArgumentException("Shortcut must have an intent")
            }
            ShortcutPublisher.publish(context, shortcut)
        }

        // Each message reads the clock separately and stores its time in epoch seconds.
        val instant = Clocks.now("instant(...)")
        TimeInstant(instant)
        val message = ConversationStyle.Message(body, instant.epochSecond, person)
        val fileUri = audioFileUri
        val messagingStyleMessage =
            if (fileUri != null) {
                val fileInstant = Clocks.now("instant(...)")
                TimeInstant(fileInstant)
                ConversationStyle.Message(body, fileInstant.epochSecond, person).also {
                    it.dataMimeType = "image/"
                    it.dataUri = fileUri
                }
            } else {
                null
            }
        val style = ConversationStyle(person)

        style.addMessage(message)
        if (messagingStyleMessage != null) {
            style.addMessage(messagingStyleMessage)
        }
        style.isGroupConversation = false

        val builder = NotificationBuilder(context, "important")
        builder.setDefaults(Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS)
        builder.notification.icon = R.drawable.small_ic_notification
        builder.visibility = 2
        // The order number goes to the content text and the body to the title.
        builder.contentText = NotificationBuilder.toDisplayText(orderNumber)
        builder.contentTitle = NotificationBuilder.toDisplayText(body)
        builder.color = 0
        builder.category = Notification.CATEGORY_MESSAGE
        builder.setStyle(style)
        // Notifications that share an orderId are grouped together.
        builder.groupKey = orderId

        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one pending intent, so
        // its chat_id and order_id extras are replaced by the latest call's.
        builder.contentIntent =
            PendingIntent.getActivity(
                context,
                0,
                Intent(context, AppCoreAdapter::class.java).apply {
                    putExtra("open_screen", 0)
                    putExtra("chat_id", ids.chatId)
                    putExtra("order_id", ids.orderId)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                },
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )

        return try {
            builder.build()
        } catch (throwable: Exception) {
            Logger.log.also { logger ->
                logger.tag("push_notification_error")
                logger.error(throwable, "Failed to build a notification")
            }
            null
        }
    }

    /**
     * A null or blank title falls back to the app name.
     */
    @Suppress("TooGenericExceptionCaught")
    fun buildPushNotification(
        on: PushPayload.MessageEnvelope,
        bitmap: Bitmap?,
    ): Notification? {
        val title =
            on.title?.takeUnless { it.isBlank() } ?: context.getString(R.string.app_name)
        val builder = NotificationBuilder(context, "default")
        builder.setDefaults(Notification.DEFAULT_ALL)
        builder.contentText = NotificationBuilder.toDisplayText(title)
        builder.contentTitle = NotificationBuilder.toDisplayText(on.message)
        builder.visibility = 2
        builder.color = 1
        builder.notification.icon = R.drawable.small_ic_notification
        builder.category = Notification.CATEGORY_MESSAGE
        bitmap?.let {
            builder.setLargeIcon(it)
        }
        // Expanded text is set only when the message has non-blank text.
        if (on.message?.isNotBlank() == true) {
            builder.setStyle(
                ExpandedTextStyle().also {
                    it.setBuilder(builder)
                    it.bigText = NotificationBuilder.toDisplayText(on.message)
                },
            )
        }
        // A non-blank URL is opened with ACTION_VIEW; otherwise the app opens on screen 1, with
        // threadId passed as order_id.
        val os: String? = on.url
        if (os != null && os.isNotBlank()) {
            builder.contentIntent =
                PendingIntent.getActivity(
                    context,
                    902,
                    Intent(Intent.ACTION_VIEW).also {
                        it.data = Uri.parse(os)
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    },
                    PendingIntent.FLAG_IMMUTABLE,
                )
            builder.setFlag(Notification.FLAG_AUTO_CANCEL, true)
        } else {
            // Request code 902 without FLAG_UPDATE_CURRENT means a matching existing pending
            // intent is returned unchanged, keeping its earlier order_id extra.
            builder.contentIntent =
                PendingIntent.getActivity(
                    context,
                    902,
                    Intent(context, AppCoreAdapter::class.java).also {
                        it.putExtra("open_screen", 1)
                        it.putExtra("order_id", on.threadId)
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    },
                    PendingIntent.FLAG_IMMUTABLE,
                )
            builder.setFlag(Notification.FLAG_AUTO_CANCEL, true)
        }

        return try {
            builder.build()
        } catch (throwable: Exception) {
            Logger.log.also { logger ->
                logger.tag("push_notification_error")
                logger.error(throwable, "Failed to build a notification")
            }
            null
        }
    }
}
