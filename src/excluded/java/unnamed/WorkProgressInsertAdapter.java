/*
 * Writes WorkProgress rows. The work spec id is bound to the first placeholder, and the bytes that
 * androidx.work.com9.com9_2.Code returns for the progress are bound to the second.
 */
package unnamed;

public final class WorkProgressInsertAdapter extends TransactionalWriter {
    public WorkProgressInsertAdapter(Database database) {
        super(database);
    }

    @Override
    public final void write(TimestampedValue2 statement, Object obj) {
        WorkProgress workProgress = (WorkProgress) obj;
        statement.bindText(1, workProgress.workSpecId);
        androidx.work.com9 data = androidx.work.com9.Code;
        statement.bindBlob(2, androidx.work.com9.com9_2.Code(workProgress.progress));
    }

    @Override
    public final String getSql() {
        // OR REPLACE makes a write that hits a uniqueness conflict overwrite the existing row
        // instead of failing.
        return "INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)";
    }
}
