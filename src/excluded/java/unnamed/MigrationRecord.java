/*
 * Abstract read-only view of one migration entry, whose values subclasses supply through getters.
 */
package unnamed;

public abstract class MigrationRecord {
    /**
     * Being assigned in the static block, this is not a compile-time constant, so callers read it
     * at run time.
     */
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        PersistedState.Status status = PersistedState.Status.ATTEMPT_MIGRATION;
        new SimpleMigrationRecord(null, status, null, null, 0L, 0L, null);
    }

    public abstract String getKey();

    public abstract String getLabel();

    public abstract PersistedState.Status getMigrationPolicy();

    public abstract long getDuration();

    public abstract String getDescription();

    public abstract String getToken();

    public abstract long getTimestamp();

    public static abstract class Policy {

    }
}
