/*
 * Schema migration step that adds the nullable text column paypal_context_id to the
 * analytics_event table; the two ints go unchanged to the base handler.
 */
package unnamed;

public final class AddPaypalContextMigration extends ActionHandler2 {
    @Override
    public final void handle(SqlDatabase database) {
        database.execSql("ALTER TABLE `analytics_event` ADD COLUMN `paypal_context_id` TEXT DEFAULT NULL");
    }

    public AddPaypalContextMigration(int i, int i2) {
        super(i, i2);
    }
}
