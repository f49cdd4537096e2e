/*
 * Abstract size, count and age limits for a store, with one default EventStoreConfig instance
 * built from fixed values.
 */
package unnamed;

public abstract class CacheConfig {
    public static final EventStoreConfig DEFAULT = new EventStoreConfig(200, 10000, 81920, 10485760L, 604800000L);

    public abstract int getMaxEntries();

    public abstract long getMaxBlobByteSize();

    public abstract long getMaxAgeMillis();

    public abstract int getBufferSize();

    public abstract int getMaxItems();
}
