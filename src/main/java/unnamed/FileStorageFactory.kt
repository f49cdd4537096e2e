package unnamed

import android.content.Context

/**
 * Makes FileStorage from the context; define creates it as FileStorageFactory(2).
 * Written from its callers (AppModule.define): no file of the first commit holds it.
 */
class FileStorageFactory(@JvmField val kind: Int) : (Context) -> FileStorage {
    override fun invoke(context: Context): FileStorage = FileStorage(context)
}
