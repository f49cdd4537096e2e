package unnamed

import android.content.Context

/**
 * Keeps the push token, in the context's storage.
 * Written from its callers (AppModule.define): no file of the first commit holds it.
 */
class PushTokenStorage(private val context: Context)
