package unnamed

import android.content.Context

/**
 * Shows the app's notifications over its notification channels; define registers it (its
 * NotificationPresenter(NotificationChannels, Context)).
 * Written from its callers (AppModule.define): no file of the first commit holds it. Pending
 * NotificationPresenter.kt is another type under that name (the in-app banner presenter), so this one takes
 * a distinct name.
 */
class ChannelNotificationPresenter(
    private val notificationChannels: NotificationChannels,
    private val context: Context
)
