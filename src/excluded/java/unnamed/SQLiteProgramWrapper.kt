/*
 * Adapts an Android SQLiteProgram to the ValueWriter2 interface by forwarding each write to a bind
 * call on the delegate at the same parameter index. SQLite parameter indexes start at 1.
 */
package unnamed

import android.database.sqlite.SQLiteProgram

open class SQLiteProgramWrapper(
    val delegate: SQLiteProgram
) : ValueWriter2 {

    override fun writeInt(param: Int) {
        delegate.bindNull(param)
    }

    override fun writeDouble(param: Int, value: Double) {
        delegate.bindDouble(param, value)
    }

    /**
     * Closes the wrapped program itself, so the wrapper and the delegate share one lifetime.
     */
    override fun close() {
        delegate.close()
    }

    override fun writeLong(param: Int, value: Long) {
        delegate.bindLong(param, value)
    }

    override fun writeBytes(param: Int, buffer: ByteArray?) {
        delegate.bindBlob(param, buffer)
    }

    override fun writeString(param: Int, value: String) {
        delegate.bindString(param, value)
    }
}
