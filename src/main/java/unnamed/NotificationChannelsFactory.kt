package unnamed

import android.content.Context

/**
 * Makes NotificationChannels from the context; define calls it as a function.
 * Written from its callers (AppModule.define): no file of the first commit holds it.
 */
object NotificationChannelsFactory : (Context) -> NotificationChannels {
    override fun invoke(context: Context): NotificationChannels = NotificationChannels(context)
}
