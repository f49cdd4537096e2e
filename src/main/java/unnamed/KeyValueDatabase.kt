package unnamed

import android.content.Context

/**
 * The app's key-value database, made from the context.
 * Written from its callers (AppModule.define): no file of the first commit holds it.
 */
class KeyValueDatabase(val context: Context)
