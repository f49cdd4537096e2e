/*
 * Abstract accessors for a timestamp, a Resource, a ResultTransform and an ErrorReporter; the
 * class holds no state of its own.
 */
package unnamed;

public abstract class SessionSnapshot {
    public abstract long getTimestamp();

    public abstract Resource getMetadata();

    public abstract ResultTransform getResultTransform();

    public abstract ErrorReporter getRecords();
}
