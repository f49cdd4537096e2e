/*
 * SQL statement that resets run_attempt_count to zero for the workspec row whose id is bound to
 * its single placeholder.
 */
package unnamed;

public final class ResetRunAttemptCountQuery extends SharedSqlStatement
{
    public ResetRunAttemptCountQuery(Database database)
    {
        super(database);
    }

    @Override
    public final String createQuery()
    {
        return "UPDATE workspec SET run_attempt_count=0 WHERE id=?";
    }
}
