package unnamed

import android.content.Context

/**
 * The device's telephony information, read through the context.
 * Written from its callers (AppModule.define): no file of the first commit holds it.
 */
class TelephonyInfo(private val context: Context)
