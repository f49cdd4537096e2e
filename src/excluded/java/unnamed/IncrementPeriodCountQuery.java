/*
 * Shared SQL statement that adds one to period_count of the workspec row whose id is bound.
 */
package unnamed;

public final class IncrementPeriodCountQuery extends SharedSqlStatement {
    public IncrementPeriodCountQuery(WorkDatabase workDatabase) {
        super(workDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE workspec SET period_count=period_count+1 WHERE id=?";
    }
}
