package unnamed;

public final class DependencyInsertAdapter extends TransactionalWriter {
    @Override
    public final void write(TimestampedValue2 statement, Object entity) {
        Prerequisite dependency = (Prerequisite) entity;
        // Bind indexes 1 and 2 must follow the column order in the query below.
        statement.bindString(1, dependency.id);
        statement.bindString(2, dependency.prerequisiteId);
    }

    @Override
    public final String createQuery() {
        // With INSERT OR IGNORE, a row that conflicts with a key or unique constraint is skipped
        // without error.
        return "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)";
    }

    public DependencyInsertAdapter(DatabaseHandle database) {
        super(database);
    }
}
