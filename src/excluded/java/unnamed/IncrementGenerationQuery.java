/*
 * Shared SQL statement that adds one to generation for the workspec row with the bound id.
 */
package unnamed;

public final class IncrementGenerationQuery extends SharedSqlStatement {
    @Override
    public final String Z() {
        return "UPDATE workspec SET generation=generation+1 WHERE id=?";
    }

    public IncrementGenerationQuery(md2 md) {
        super(md);
    }
}
