/*
 * Reacts to notification actions from the store. It shows chat and push notifications, loading
 * their images on an IO coroutine when they are not already available, and it cancels
 * notifications by tag. isRelevant returns true for the four notification action types it handles
 * and false for any other action. For a chat notification, a sound also plays when the activity is
 * not resumed and the important channel is enabled above low importance.
 */
package unnamed

import android.app.Notification
import android.app.NotificationManager
import android.net.Uri
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.ixratia.wheely.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotificationActionHandler(
    private val tokenHolder: AuthTokenHolder,
    private val notificationHelper: OrderNotificationFactory,
    private val notificationManager: NotificationManager,
    private val ringtoneHelper: RingtoneHelper,
    private val subscriptionStateHolder: NamedSource,
) : ReduxComponent<Action2, State3>() {

    /**
     * The state must be an AppState, or the cast throws.
     */
    override fun isRelevant(action: Action2, state: State3): Boolean {
        state as AppState
        val helper = notificationHelper

        when (action) {
            is NotificationAction.ShowChatNotification -> {
                // The ringtone plays only while the activity is in any state other than resumed.
                // The notification itself is built either way.
                if (state.activityLifecycleState !is LifecycleState.ResumedState) {
                    val nm = helper.context.getSystemService(NotificationManager::class.java)
                    // Both checks must pass: notifications must be allowed for the app, and the
                    // important channel must be above IMPORTANCE_LOW. For example,
                    // IMPORTANCE_DEFAULT plays the sound and IMPORTANCE_LOW does not.
                    if (nm.areNotificationsEnabled() &&
                        nm.getNotificationChannel("important").importance > NotificationManager.IMPORTANCE_LOW
                    ) {
                        // Locks on the shared helper, so only one synchronized caller plays at a
                        // time.
                        synchronized(ringtoneHelper) {
                            ringtoneHelper.play(R.raw.new_message_long)
                        }
                    }
                }

                // Posting keys the notification on the chat id, and both the synchronous and the
                // asynchronous paths use this same callback.
                val onReady = { notification: Notification ->
                    notificationHelper.showNotification(notification, action.push.chatId)
                }

                val push = action.push
                val chatId = push.chatId
                // The group's first id is the chat id with underscores removed, so a_b_1 becomes
                // ab1. The second id keeps the chat id unchanged.
                val group = ChatPayload.Ids(chatId.replace("_", ""), chatId)
                val imageUrl = push.imageUrl
                val largeIconUrl = push.avatarUrl

                // With neither URL there is nothing to load, so the notification is built without
                // images and posted on the calling thread.
                if (imageUrl == null && largeIconUrl == null) {
                    val notification = helper.buildShortcutNotification(push.chatId, push.senderName, null, push.message, null, group)
                    // buildShortcutNotification may return null, and then nothing is posted.
                    if (notification != null) onReady(notification)
                } else {
                    // Images are loaded off the main thread before the notification is built.
                    createScope().launch(Dispatchers.IO) {
                        // Each URL may be null independently; only the ones present are loaded.
                        // The avatar is passed as a bitmap; the message's image as the Uri of its cached file.
                        val image = imageUrl?.let { helper.imageCache.load(it); helper.imageCache.getCachedFile(it) }?.let { Uri.fromFile(it) }
                        val largeIcon = largeIconUrl?.let { helper.imageCache.load(it) }
                        // Runs on the IO dispatcher, so the notification is posted from a
                        // background thread.
                        val notification = helper.buildShortcutNotification(push.chatId, push.senderName, largeIcon, push.message, image, group)
                        if (notification != null) onReady(notification)
                    }
                }
            }
            is NotificationAction.ShowWheelyNotification -> {
                val currentUserId = state.getOrderUser()?.id

                // With an order user, the stored text must equal that user's id. Without one, both
                // the stored text and an auth token must be present.
                val subscribed = if (currentUserId != null) {
                    subscriptionStateHolder.text == currentUserId
                } else {
                    subscriptionStateHolder.text != null && tokenHolder.token != null
                }
                if (subscribed) {
                    val onReady = { notification: Notification ->
                        notificationHelper.postDefaultNotification(notification)
                    }
                    val envelope = action.envelope
                    val largeIconUrl = envelope.largeIconUrlString
                    // A blank URL is treated like a missing one and takes the no-icon path.
                    if (largeIconUrl != null && !largeIconUrl.isBlank()) {
                        val imageCache = helper.imageCache
                        // First tries the cached file synchronously. A cache miss yields a null
                        // bitmap.
                        val file = imageCache.getCachedFile(largeIconUrl)
                        val bitmap = if (file != null) {
                            // decodeFile returns null for a file it cannot decode, which also
                            // leads to the asynchronous load.
                            BitmapFactory.decodeFile(file.absolutePath, ImageFileCache.DECODE_OPTIONS)
                        } else {
                            null
                        }
                        var shown = false
                        if (bitmap != null) {
                            val notification = helper.buildPushNotification(envelope, bitmap)
                            if (notification != null) {
                                onReady(notification)
                                shown = true
                            }
                        }
                        // Not in the cache or not buildable from it: load the icon asynchronously.
                        if (!shown) {
                            val onLoaded = { loaded: Bitmap? ->
                                val notification = helper.buildPushNotification(envelope, loaded)
                                if (notification != null) onReady(notification)
                            }
                            createScope().launch(Dispatchers.IO) {
                                // load may yield null, and buildPushNotification is then called
                                // with a null icon, as in the no-URL branch.
                                onLoaded(imageCache.load(largeIconUrl))
                            }
                        }
                    } else {
                        val notification = helper.buildPushNotification(envelope, null)
                        if (notification != null) onReady(notification)
                    }
                }
            }
            is NotificationAction.ExecuteWheelyNotificationAction -> {
                val notificationAction = action.action
                when (notificationAction.type) {
                    // Only ClearAll is handled. Other types do nothing, yet isRelevant still
                    // returns true.
                    SearchAction.ClearAll -> {
                        val tag = notificationAction.threadId
                        if (tag != null) {
                            // A null threadId skips clearing. Matching is on the tag alone, so
                            // every active notification with that tag is cancelled, whatever its
                            // id.
                            val activeNotifications = notificationManager.activeNotifications.filter { it.tag == tag }
                            activeNotifications.forEach {
                                notificationManager.cancel(it.tag, it.id)
                            }
                        }
                    }
                }
            }
            is NotificationAction.CancelNotificationsWithTags -> {
                // Each tag is cancelled together with the fixed id 2, so a notification with that
                // tag but a different id stays.
                action.notificationTagsWithIds.forEach { tagWithId ->
                    notificationManager.cancel(tagWithId.tag, 2)
                }
            }
            else -> return false
        }
        // Reached after any of the four handled branches, whether or not a notification was
        // actually posted or cancelled.
        return true
    }
}
