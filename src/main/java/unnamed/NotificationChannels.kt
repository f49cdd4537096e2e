package unnamed

import android.content.Context

/**
 * The app's notification channels, made from the context.
 * Written from its callers (AppModule.define): no file of the first commit holds it.
 */
class NotificationChannels(private val context: Context)
