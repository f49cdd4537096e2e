package unnamed

import android.content.Context

/**
 * The app's database, made from the context.
 * Written from its callers (AppModule.define): no file of the first commit holds it.
 */
class Database(private val context: Context)
