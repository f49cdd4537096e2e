package unnamed

import android.content.Context

/**
 * The app's file storage, in the context's files.
 * Written from its callers (AppModule.define): no file of the first commit holds it.
 */
class FileStorage(private val context: Context)
