package unnamed

import android.content.Context

/**
 * The device's system settings, read through the context.
 * Written from its callers (AppModule.define): no file of the first commit holds it.
 */
class SystemSettings(private val context: Context)
