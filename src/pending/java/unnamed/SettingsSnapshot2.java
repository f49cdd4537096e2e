/*
 * Mutable snapshot of a timestamp, a status and three boxed flags, all null until set.
 */
package unnamed;

public final class SettingsSnapshot2 {
    public Long timestampMillis;
    public SnapshotStatus status;
    public Boolean granted;
    public Boolean limited;
    public Boolean enabled;
}
