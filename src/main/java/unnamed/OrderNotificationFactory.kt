/*
 * Builds and posts the app's Android notifications: chat messages in a messaging style tied to a
 * per-order conversation shortcut, and generic push messages with a big-text body. Callers build a
 * Notification with buildShortcutNotification or buildPushNotification, each of which returns null
 * when building throws. The caller then passes a non-null result to showNotification (tagged, id
 * 2) or postDefaultNotification (untagged, id 1). Both builders can open AppCoreAdapter on tap,
 * and the open_screen extra tells the cases apart: 0 for chat and 1 for push. Neither builder
 * keeps state between calls.
 */
package unnamed

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import java.time.Instant
import android.app.NotificationManager
import okhttp3.OkHttpClient
import com.ixratia.app.core.AppCoreAdapter
import com.ixratia.wheely.R

@Suppress("TooManyFunctions")
class OrderNotificationFactory(
    client: OkHttpClient,
    @JvmField val context: Context,
) {
    @JvmField
    val imageCache = ImageFileCache(client, context)

    /**
     * A getter rather than a stored field, so every post asks the context for the
     * NotificationManager again.
     */
    private val notificationManager: NotificationManager
        get() = context.getSystemService(NotificationManager::class.java)

    /**
     * Posts a chat notification under its chat's tag and the fixed id 2, the id CancelNotificationsWithTags cancels.
     */
    fun showNotification(notification: Notification, tag: String) {
        notificationManager.notify(tag, 2, notification)
    }

    /** Posts a push notification with no tag under the fixed id 1. */
    fun postDefaultNotification(notification: Notification) {
        notificationManager.notify(1, notification)
    }

    /**
     * Produces a chat notification for one order. The sender Person is named by orderNumber and
     * shows driverAvatar when one is given, and the same Person is both the style's user and each
     * message's sender. When orderId is non-null, a long-lived dynamic shortcut with that id is
     * published first, so repeated calls for one order update the same shortcut. Returns null only
     * when NotificationCompat's build throws; failures while building or pushing the shortcut
     * reach the caller.
     */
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
            Person.Builder()
                .setName(orderNumber)
                .setIcon(driverAvatar?.let { a -> IconCompat.createWithBitmap(a) })
                .setUri(null)
                .setKey(null)
                .setBot(false)
                .setImportant(false)
                .build()

        orderId?.let { ShortcutInfoCompat.Builder(context, it) }?.also { shortcut ->
            shortcut.setLongLived(true)
            // The shortcut opens the same chat as the notification's content intent, with the same
            // three extras.
            shortcut.setIntents(
                arrayOf(
                    Intent(context, AppCoreAdapter::class.java).apply {
                        putExtra("open_screen", 0)
                        putExtra("chat_id", ids.chatId)
                        putExtra("order_id", ids.orderId)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // The platform's shortcut builder requires each shortcut intent to carry
                        // an action; the content intent below sets none.
                        setAction(Intent.ACTION_VIEW)
                    },
                ),
            )
            shortcut.setShortLabel(orderNumber)
            driverAvatar?.let { shortcut.setIcon(IconCompat.createWithBitmap(it)) }
            shortcut.setPersons(arrayOf(person))
            // build() checks the label and the intents outside the try, so an empty orderNumber
            // throws IllegalArgumentException to the caller and no shortcut is published.
            ShortcutManagerCompat.pushDynamicShortcut(context, shortcut.build())
        }

        // Each message reads the clock separately and stores its time in epoch milliseconds.
        val instant = Instant.now()
        TimeInstant(instant)
        val message = NotificationCompat.MessagingStyle.Message(body, instant.toEpochMilli(), person)
        val fileUri = audioFileUri
        val messagingStyleMessage =
            if (fileUri != null) {
                val fileInstant = Instant.now()
                TimeInstant(fileInstant)
                NotificationCompat.MessagingStyle.Message(body, fileInstant.toEpochMilli(), person).also {
                    it.setData("audio/*", fileUri)
                }
            } else {
                null
            }
        val style = NotificationCompat.MessagingStyle(person)

        style.addMessage(message)
        if (messagingStyleMessage != null) {
            style.addMessage(messagingStyleMessage)
        }
        // Marks the style as a one-to-one conversation rather than a group chat.
        style.setGroupConversation(false)

        val builder = NotificationCompat.Builder(context, "important")
        builder.setDefaults(Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS)
        builder.setSmallIcon(R.drawable.small_ic_notification)
        builder.setVisibility(2)
        builder.setContentText(orderNumber)
        builder.setContentTitle(body)
        builder.setColor(0)
        builder.setCategory(Notification.CATEGORY_MESSAGE)
        builder.setStyle(style)
        // Chat notifications with the same orderId are grouped together; a null orderId leaves the
        // notification ungrouped.
        builder.setGroup(orderId)

        // A request code taken from the chat id keeps one pending intent per chat, and
        // FLAG_UPDATE_CURRENT refreshes its chat_id and order_id extras.
        builder.setContentIntent(
            PendingIntent.getActivity(
                context,
                ids.chatId.hashCode(),
                Intent(context, AppCoreAdapter::class.java).apply {
                    putExtra("open_screen", 0)
                    putExtra("chat_id", ids.chatId)
                    putExtra("order_id", ids.orderId)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                },
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            ),
        )

        // Build failures are logged under the push_notification_error tag and turned into null, so
        // callers must skip posting when they get null.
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
     * Builds a generic push notification from the envelope: the title falls back to the app name
     * when it is missing or blank, bitmap becomes the large icon, and a non-blank message also
     * gets expandable big text. A non-blank url makes a tap open that link; otherwise a tap opens
     * the app on the order named by threadId.
     */
    @Suppress("TooGenericExceptionCaught")
    internal fun buildPushNotification(
        on: PushPayload.MessageEnvelope,
        bitmap: Bitmap?,
    ): Notification? {
        val title =
            on.title?.takeUnless { it.isBlank() } ?: context.getString(R.string.app_name)
        val builder = NotificationCompat.Builder(context, "default")
        builder.setDefaults(Notification.DEFAULT_ALL)
        builder.setContentTitle(title)
        builder.setContentText(on.message)
        builder.setVisibility(2)
        builder.setColor(1)
        builder.setSmallIcon(R.drawable.small_ic_notification)
        builder.setCategory(Notification.CATEGORY_MESSAGE)
        bitmap?.let {
            builder.setLargeIcon(it)
        }
        // A null or blank message keeps the default single-line style; for example, a message of "
        // " is still set as content text but gets no big text.
        if (on.message?.isNotBlank() == true) {
            builder.setStyle(
                NotificationCompat.BigTextStyle().also {
                    it.bigText(on.message)
                },
            )
        }
        val os: String? = on.url
        // Both branches use request code 902, but the two intents differ in action, data and
        // target class, so they never resolve to the same pending intent.
        if (os != null && os.isNotBlank()) {
            builder.setContentIntent(
                PendingIntent.getActivity(
                    context,
                    902,
                    Intent(Intent.ACTION_VIEW).also {
                        it.data = Uri.parse(os)
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    },
                    PendingIntent.FLAG_IMMUTABLE,
                ),
            )
            builder.setAutoCancel(true)
        } else {
            // Request code 902 with FLAG_UPDATE_CURRENT means a matching existing pending
            // intent takes the latest order_id extra.
            builder.setContentIntent(
                PendingIntent.getActivity(
                    context,
                    902,
                    Intent(context, AppCoreAdapter::class.java).also {
                        it.putExtra("open_screen", 1)
                        it.putExtra("order_id", on.threadId)
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    },
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                ),
            )
            builder.setAutoCancel(true)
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
