/*
 * Declares the database operations the rest of the code calls: compiling statements, running raw
 * SQL and queries (with or without a cancellation signal), and controlling transactions.
 */
package unnamed

import android.database.Cursor
import android.database.SQLException
import android.os.CancellationSignal
import java.io.Closeable
import kotlin.jvm.Throws

interface SupportDatabase : Closeable {

    fun compileStatement(sql: String): TimestampedValue2

    fun isOpen(): Boolean

    fun beginTransaction()

    fun endTransaction()

    fun setTransactionSuccessful()

    fun inTransaction(): Boolean

    fun queryWithSignal(
        query: StateHolder7,
        cancellationSignal: CancellationSignal
    ): Cursor

    fun yieldIfContended()

    /**
     * Declared to throw SQLException so that Java callers see it as a checked exception.
     */
    @Throws(SQLException::class)
    fun execSQL(sql: String)

    fun query(query: StateHolder7): Cursor

}
