package unnamed

import android.content.Context

/**
 * The monitor of the device's connectivity, one per app, made from the context.
 * Written from its callers (AppModule.define): no file of the first commit holds it.
 */
class ConnectivityMonitor(private val context: Context)
