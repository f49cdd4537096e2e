/*
 * Migration step that adds a non-null integer column `is_vault` to `analytics_event`; the default
 * of 0 gives every existing row a value, which a NOT NULL column added by ALTER TABLE requires.
 */
package unnamed;

public final class AnalyticsVaultMigration extends ActionHandler2 {
    public AnalyticsVaultMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public final void handle(SqlDatabase database) {
        database.execSql("ALTER TABLE `analytics_event` ADD COLUMN `is_vault` INTEGER NOT NULL DEFAULT 0");
    }
}
