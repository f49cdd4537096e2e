package unnamed

import android.content.Context

/**
 * Keeps the app version seen last, in the context's storage.
 * Written from its callers (AppModule.define): no file of the first commit holds it.
 */
class AppVersionStorage(private val context: Context)
