/*
 * A DatabaseOpenHelper with no delegate: delegate() returns null, and getWritableDatabase, close
 * and setWriteAheadLoggingEnabled each throw NullPointerException.
 */
package unnamed

class ClosableDatabaseHolder : DatabaseOpenHelper, DelegatingOpenHelper {

    override fun delegate(): DatabaseOpenHelper? {
        return null
    }

    override fun getWritableDatabase(): SupportDatabase {
        throw NullPointerException()
    }

    override fun close() {
        throw NullPointerException()
    }

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        throw NullPointerException()
    }
}
