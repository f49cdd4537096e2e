package unnamed;

/**
 * Abstract entry exposing a string key plus timestamp and expiry values as longs.
 */
public abstract class TimestampedEntry {
    public abstract String getKey();
    public abstract long getTimestamp();
    public abstract long getExpiresAt();
}
