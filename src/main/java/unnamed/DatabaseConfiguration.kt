package unnamed

import android.annotation.SuppressLint
import android.content.Context
import java.util.concurrent.Executor
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.RoomDatabase

class DatabaseConfiguration @SuppressLint("LambdaLast") constructor(
	/**
	 * The context used to open or create the database.
	 */
	@JvmField
	val context: Context,
	/**
	 * The name of the database.
	 */
	@JvmField
	val name: String?,
	/**
	 * The factory to use to access the database.
	 */
	@JvmField
	val sqliteOpenHelperFactory: SupportSQLiteOpenHelper.Factory?,
	/**
	 * Collection of available migrations.
	 */
	@JvmField
	val migrationContainer: RoomDatabase.MigrationContainer,
	/**
	 * List of objects that should receive Database lifecycle callbacks.
	 */
	@JvmField
	val callbacks: ArrayList<RoomDatabase.Callback>?,
	/**
	 * Whether queries may run on the main thread.
	 */
	@JvmField
	val allowMainThreadQueries: Boolean,
	/**
	 * The journal mode for this database.
	 */
	@JvmField
	val journalMode: RoomDatabase.JournalMode?,
	/**
	 * The Executor used to execute asynchronous queries.
	 */
	@JvmField
	val queryExecutor: Executor,
	/**
	 * The Executor used to execute asynchronous transactions.
	 */
	@JvmField
	val transactionExecutor: Executor,
	/**
	 * Whether Room should invalidate the database caches after multi-process database writes.
	 */
	@JvmField
	val multiInstanceInvalidation: Boolean,
	@JvmField
	val requireMigration: Boolean,
	@JvmField
	val migrationNotRequiredFrom: LinkedHashSet<Int>?,
	@JvmField
	val typeConverters: ArrayList<Any>,
	@JvmField
	val autoMigrationSpecs: ArrayList<AutoMigrationSpec>
)
