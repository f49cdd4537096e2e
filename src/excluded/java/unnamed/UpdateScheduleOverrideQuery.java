/*
 * Supplies an SQL update that sets a workspec row's next_schedule_time_override to Long.MAX_VALUE,
 * binding id first and the generation second. A row whose generation differs is left unchanged.
 */
package unnamed;

public final class UpdateScheduleOverrideQuery extends SharedSqlStatement {
    public UpdateScheduleOverrideQuery(ViewUtils2 database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE workspec SET next_schedule_time_override=9223372036854775807 WHERE (id=? AND next_schedule_time_override_generation=?)";
    }
}
