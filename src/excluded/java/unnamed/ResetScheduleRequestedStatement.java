/*
 * Sets schedule_requested_at to -1 on every workspec row whose state is not 2, 3 or 5.
 */
package unnamed;

public final class ResetScheduleRequestedStatement extends SharedSqlStatement {
    @Override
    public final String createQuery() {
        return "UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)";
    }

    public ResetScheduleRequestedStatement(WorkDatabase database) {
        super(database);
    }
}
