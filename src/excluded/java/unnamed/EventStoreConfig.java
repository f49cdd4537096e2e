/*
 * An immutable value holder for five event-store limits, exposed through the CacheConfig getters.
 * Several getters return a field with a different name: getMaxItems returns loadBatchSize,
 * getMaxEntries returns criticalSectionEnterTimeoutMs, getMaxAgeMillis returns
 * maxStorageSizeInBytes and getBufferSize returns maxBlobByteSizePerRow. equals reads the other
 * object through those getters, so any CacheConfig whose getters return matching values counts as
 * equal.
 */
package unnamed;

public final class EventStoreConfig extends CacheConfig {
    public final long maxStorageSizeInBytes;
    public final int loadBatchSize;
    public final int criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAge;
    public final int maxBlobByteSizePerRow;

    /**
     * The parameter order (two ints, the blob-size int, then the two longs) differs from the field
     * order, so callers must match arguments by position here.
     */
    public EventStoreConfig(
            int loadBatchSize,
            int criticalSectionEnterTimeoutMs,
            int maxBlobByteSizePerRow,
            long maxStorageSizeInBytes,
            long eventCleanUpAge) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    @Override
    public final int getMaxItems() {
        return this.loadBatchSize;
    }

    @Override
    public final int getMaxEntries() {
        return this.criticalSectionEnterTimeoutMs;
    }

    @Override
    public final long getMaxAgeMillis() {
        return this.maxStorageSizeInBytes;
    }

    @Override
    public final long getEventCleanUpAge() {
        return this.eventCleanUpAge;
    }

    @Override
    public final int getBufferSize() {
        return this.maxBlobByteSizePerRow;
    }

    /**
     * The fields are compared against the other object's getters, not its fields, using the same
     * field-to-getter pairing that this class's own getters use.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof CacheConfig)) {
            return false;
        } else {
            CacheConfig that = (CacheConfig) obj;
            return this.maxStorageSizeInBytes == that.getMaxAgeMillis()
                    && this.loadBatchSize == that.getMaxItems()
                    && this.criticalSectionEnterTimeoutMs == that.getMaxEntries()
                    && this.eventCleanUpAge == that.getEventCleanUpAge()
                    && this.maxBlobByteSizePerRow == that.getBufferSize();
        }
    }

    /**
     * Hashes the fields in the same order as equals: multiply by 1000003, then XOR in each field.
     * Each long is folded to an int by XORing its high and low halves, e.g. h = 1L<<32 gives
     * (int)(h ^ 1) = 1.
     */
    public final int hashCode() {
        long h = this.maxStorageSizeInBytes;
        int result = 1000003 ^ ((int) (h ^ h >>> 32));
        result = result * 1000003 ^ this.loadBatchSize;
        result = result * 1000003 ^ this.criticalSectionEnterTimeoutMs;
        long h2 = this.eventCleanUpAge;
        result = result * 1000003 ^ ((int) (h2 ^ h2 >>> 32));
        result = result * 1000003 ^ this.maxBlobByteSizePerRow;
        return result;
    }

    /**
     * Lists all five fields by their field names, in declaration order.
     */
    public final String toString() {
        long maxStorage = this.maxStorageSizeInBytes;
        int batchSize = this.loadBatchSize;
        int enterTimeout = this.criticalSectionEnterTimeoutMs;
        long cleanUpAge = this.eventCleanUpAge;
        return "EventStoreConfig{maxStorageSizeInBytes="
                + maxStorage
                + ", loadBatchSize="
                + batchSize
                + ", criticalSectionEnterTimeoutMs="
                + enterTimeout
                + ", eventCleanUpAge="
                + cleanUpAge
                + ", maxBlobByteSizePerRow="
                + this.maxBlobByteSizePerRow
                + "}";
    }
}
