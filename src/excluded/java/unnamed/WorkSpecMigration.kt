/*
 * Schema migration in which the version flag picks the columns added to the workspec table. A flag
 * of 0 adds two content-trigger delay columns defaulting to -1. Any other value adds stop_reason,
 * defaulting to -256.
 */
package unnamed

class WorkSpecMigration(
    startVersion: Int,
    endVersion: Int,
    val version: Int
) : Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) {
        if (version == 0) {
            database.execSQL(
                "ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay` INTEGER NOT NULL DEFAULT -1"
            )
            database.execSQL(
                "ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay` INTEGER NOT NULL DEFAULT -1"
            )
        } else {
            database.execSQL(
                "ALTER TABLE `WorkSpec` ADD COLUMN `stop_reason` INTEGER NOT NULL DEFAULT -256"
            )
        }
    }

    companion object {
        @JvmField
        val MIGRATION_4_5 =
            WorkSpecMigration(
                4,
                5,
                0
            )
    }
}
