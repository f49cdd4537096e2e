/*
 * A single shared dispatcher whose dispatch ignores every context and buffer it gets.
 */
package unnamed;

public final class NoopLogRecordProcessor implements ShutdownableDispatcher {

    public static final NoopLogRecordProcessor INSTANCE = new NoopLogRecordProcessor();

    @Override
    public final String toString() {
        return "NoopLogRecordProcessor";
    }

    @Override
    public final void dispatch(ExecutionContext context, LogEntryBuffer buffer) {
        // no-op
    }
}
