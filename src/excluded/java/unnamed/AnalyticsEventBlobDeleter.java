/*
 * Holds the SQL that deletes one `analytics_event_blob` row, chosen by the bound `_id` value.
 */
package unnamed;

public final class AnalyticsEventBlobDeleter extends TransactionalWriter {
    public AnalyticsEventBlobDeleter(Database database) {
        super(database);
    }

    @Override
    public final String getSql() {
        return "DELETE FROM `analytics_event_blob` WHERE `_id` = ?";
    }
}
