/*
 * A class that fills both the open-helper and write-ahead-logging roles. Its delegate property
 * reports null, so no wrapped helper sits behind it.
 */
package unnamed

internal class WriteAheadDatabase : SupportOpenHelper, WriteAheadLoggingHelper {
    override val delegate: SupportOpenHelper?
        get() = null

    @Synchronized
    override fun close() {
        throw NullPointerException()
    }

    override fun getWritableDatabase(): SupportDatabase {
        throw NullPointerException()
    }

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        throw NullPointerException()
    }

    init {
        throw NullPointerException()
    }
}
