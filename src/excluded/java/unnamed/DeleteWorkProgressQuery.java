/*
 * A shared SQL statement that deletes every WorkProgress row whose work_spec_id matches the value
 * bound to its single placeholder.
 */
package unnamed;

public final class DeleteWorkProgressQuery extends SharedSqlStatement {
    @Override
    public final String createQuery() {
        // The one "?" is the only parameter, so callers bind exactly one value, the work spec id,
        // before running the statement.
        return "DELETE from WorkProgress where work_spec_id=?";
    }

    public DeleteWorkProgressQuery(SqlDatabase delegate) {
        super(delegate);
    }
}
