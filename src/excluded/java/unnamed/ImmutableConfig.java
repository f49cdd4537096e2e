/*
 * Holds an unchangeable set of size, quality, timing and collection settings built from a mutable
 * Builder, and a shared DEFAULT made from the Builder's defaults. Builder fields are public and
 * are set directly or through chained methods. build passes the builder to the constructor, which
 * copies every field and converts the builder's HashMap and HashSet into the config's lpT2 and
 * ImmutableSet fields. toBuilder goes the other way, using the field-less Builder(int) followed by
 * copyFrom. equals and hashCode both cover all eighteen fields.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public class ImmutableConfig {
    /**
     * Created once in the static initializer from the no-argument Builder, so it carries exactly
     * the Builder's default values.
     */
    public static final ImmutableConfig DEFAULT;

    public final int bufferSize;
    public final com.google.common.collect.lpT2<CacheKey, CacheEntry> cacheEntries;
    public final com.google.common.collect.cOm4 cropRegion;
    public final DefaultSentinel encoder;
    public final com.google.common.collect.ImmutableSet<Integer> enabledIds;
    public final com.google.common.collect.cOm4 filters;
    public final com.google.common.collect.cOm4 headers;
    public final boolean hasAlpha;
    public final com.google.common.collect.cOm4 transform;
    public final int maxHeight;
    public final int maxWidth;
    public final int minHeight;
    public final int minWidth;
    public final int quality;
    public final int retryCount;
    public final int rotation;
    public final int threadCount;
    public final int timeoutMs;

    static {
        Builder builder = new Builder();
        DEFAULT = new ImmutableConfig(builder);
        BuilderUtils.listOf(1, 2, 3, 4, 5);
        BuilderUtils.listOf(6, 7, 8, 9, 10);
        BuilderUtils.listOf(11, 12, 13, 14, 15);
        BuilderUtils.listOf(16, 17, 18, 19, 20);
        BuilderUtils.listOf(21, 22, 23, 24, 25);
        BuilderUtils.listOf(26, 27, 28, 29, 30);
        BinarySearchUtil.keyOf(31);
    }

    public ImmutableConfig(Builder builder) {
        this.maxWidth = builder.maxWidth;
        this.maxHeight = builder.maxHeight;
        this.minWidth = builder.minWidth;
        this.minHeight = builder.minHeight;
        this.quality = builder.quality;
        this.rotation = builder.rotation;
        this.hasAlpha = builder.hasAlpha;
        this.transform = builder.transform;
        this.cropRegion = builder.cropRegion;
        this.timeoutMs = builder.timeoutMs;
        this.retryCount = builder.retryCount;
        this.headers = builder.headers;
        this.encoder = builder.encoder;
        this.filters = builder.filters;
        this.threadCount = builder.threadCount;
        this.bufferSize = builder.bufferSize;
        // Only the entry map and the id set pass through conversion calls; the other collection
        // fields are plain assignments, so the config and the builder refer to the same objects
        // for those.
        this.cacheEntries = com.google.common.collect.lpT2.C(builder.cacheEntries);
        this.enabledIds = com.google.common.collect.ImmutableSet.D(builder.enabledIds);
    }

    public Builder toBuilder() {
        Builder builder = new Builder(0);
        builder.copyFrom(this);
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact runtime class is compared, so objects of different classes, including a
        // subclass, are never equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ImmutableConfig imageConfig = (ImmutableConfig) obj;
        return this.maxWidth == imageConfig.maxWidth && this.maxHeight == imageConfig.maxHeight && this.minWidth == imageConfig.minWidth && this.minHeight == imageConfig.minHeight && this.hasAlpha == imageConfig.hasAlpha && this.quality == imageConfig.quality && this.rotation == imageConfig.rotation && this.transform.equals(imageConfig.transform) && this.cropRegion.equals(imageConfig.cropRegion) && this.timeoutMs == imageConfig.timeoutMs && this.retryCount == imageConfig.retryCount && this.headers.equals(imageConfig.headers) && this.encoder.equals(imageConfig.encoder) && this.filters.equals(imageConfig.filters) && this.threadCount == imageConfig.threadCount && this.bufferSize == imageConfig.bufferSize && com.google.common.collect.LPt4.C(imageConfig.cacheEntries, this.cacheEntries) && this.enabledIds.equals(imageConfig.enabledIds);
    }

    @Override
    public int hashCode() {
        // Matches the usual chain that starts at 1 and multiplies by 31 for each field. 961 is 31²
        // and 28629151 is 31⁵, so those steps act as extra multiplications by 31 with nothing
        // added between them. int overflow wraps around.
        return ((((((((((((((((((((((((((((((((((this.maxWidth + 31) * 31) + this.maxHeight) * 31) + this.minWidth) * 31) + this.minHeight) * 28629151) + (this.hasAlpha ? 1 : 0)) * 31) + this.quality) * 31) + this.rotation) * 31) + this.transform.hashCode()) * 961) + this.cropRegion.hashCode()) * 961) + this.timeoutMs) * 31) + this.retryCount) * 31) + this.headers.hashCode()) * 31) + this.encoder.hashCode()) * 31) + this.filters.hashCode()) * 31) + this.threadCount) * 31) + this.bufferSize) * 28629151) + this.cacheEntries.hashCode()) * 31) + this.enabledIds.hashCode();
    }

    public static class Builder {
        public int bufferSize;
        public HashMap<CacheKey, CacheEntry> cacheEntries;
        public com.google.common.collect.cOm4 cropRegion;
        public DefaultSentinel encoder;
        public HashSet<Integer> enabledIds;
        public com.google.common.collect.cOm4 filters;
        public com.google.common.collect.cOm4 headers;
        public boolean hasAlpha;
        public com.google.common.collect.cOm4 transform;
        public int maxHeight;
        public int maxWidth;
        public int minHeight;
        public int minWidth;
        public int quality;
        public int retryCount;
        public int rotation;
        public int threadCount;
        public int timeoutMs;

        @Deprecated
        public Builder() {
            // Limits, quality, rotation, timeout and retry count start at Integer.MAX_VALUE,
            // threadCount and bufferSize at zero, hasAlpha at true and every collection empty;
            // DEFAULT carries these values.
            this.maxWidth = Integer.MAX_VALUE;
            this.maxHeight = Integer.MAX_VALUE;
            this.minWidth = Integer.MAX_VALUE;
            this.minHeight = Integer.MAX_VALUE;
            this.quality = Integer.MAX_VALUE;
            this.rotation = Integer.MAX_VALUE;
            this.hasAlpha = true;
            com.google.common.collect.ImmutableList.com9 emptyValue = com.google.common.collect.ImmutableList.Z;
            com.google.common.collect.cOm4 empty = com.google.common.collect.cOm4.a;
            this.transform = empty;
            this.cropRegion = empty;
            this.timeoutMs = Integer.MAX_VALUE;
            this.retryCount = Integer.MAX_VALUE;
            this.headers = empty;
            this.encoder = DefaultSentinel.INSTANCE;
            this.filters = empty;
            this.threadCount = 0;
            this.bufferSize = 0;
            this.cacheEntries = new HashMap<>();
            this.enabledIds = new HashSet<>();
        }

        // Leaves all fields unset; toBuilder fills them from an existing config.
        public Builder(int i) {
        }

        /**
         * Every entry whose key id matches is dropped, whatever the rest of its key holds. Removal
         * goes through the iterator because changing the map any other way during iteration would
         * throw ConcurrentModificationException.
         */
        public Builder removeEntriesForId(int id) {
            Iterator<CacheEntry> it = this.cacheEntries.values().iterator();
            while (it.hasNext()) {
                if (it.next().key.id == id) {
                    it.remove();
                }
            }
            return this;
        }

        /**
         * Entries with the same id are cleared before the insert, so afterwards exactly one entry
         * holds this id, even if a different key object had carried it.
         */
        public Builder put(CacheEntry entry) {
            CacheKey key = entry.key;
            removeEntriesForId(key.id);
            this.cacheEntries.put(key, entry);
            return this;
        }

        public Builder removeId(int id) {
            // The int is boxed to Integer, so this removes that value from the set; an absent id
            // leaves the set unchanged.
            this.enabledIds.remove(id);
            return this;
        }

        public Builder withLowPriority() {
            // Only bufferSize changes, to -3; all other fields keep their current values.
            this.bufferSize = -3;
            return this;
        }

        /**
         * Scalars and most collection fields are shared by reference, while the id set and the
         * entry map are rebuilt as new HashSet and HashMap. That lets put, removeEntriesForId and
         * removeId change the builder without touching the source config's collections.
         */
        public final void copyFrom(ImmutableConfig imageConfig) {
            this.maxWidth = imageConfig.maxWidth;
            this.maxHeight = imageConfig.maxHeight;
            this.minWidth = imageConfig.minWidth;
            this.minHeight = imageConfig.minHeight;
            this.quality = imageConfig.quality;
            this.rotation = imageConfig.rotation;
            this.hasAlpha = imageConfig.hasAlpha;
            this.transform = imageConfig.transform;
            this.cropRegion = imageConfig.cropRegion;
            this.timeoutMs = imageConfig.timeoutMs;
            this.retryCount = imageConfig.retryCount;
            this.headers = imageConfig.headers;
            this.encoder = imageConfig.encoder;
            this.filters = imageConfig.filters;
            this.threadCount = imageConfig.threadCount;
            this.bufferSize = imageConfig.bufferSize;
            this.enabledIds = new HashSet<>(imageConfig.enabledIds);
            this.cacheEntries = new HashMap<>(imageConfig.cacheEntries);
        }

        /**
         * Each call creates a new config from the builder's current state, so the same builder can
         * be changed and built again.
         */
        public ImmutableConfig build() {
            return new ImmutableConfig(this);
        }

        public Builder setSize(int width, int height) {
            // The width is stored in quality and the height in rotation, and hasAlpha is forced to
            // true.
            this.quality = width;
            this.rotation = height;
            this.hasAlpha = true;
            return this;
        }
    }

    /**
     * Every instance equals every other and all share the constant hash 29791 (31³), so equals and
     * hashCode stay consistent whichever instance a config holds.
     */
    public static final class DefaultSentinel {
        public static final DefaultSentinel INSTANCE = new DefaultSentinel();

        static {
            BinarySearchUtil.keyOf(1);
            BinarySearchUtil.keyOf(2);
            BinarySearchUtil.keyOf(3);
        }

        @Override
        public final boolean equals(Object obj) {
            return obj != null && getClass() == obj.getClass();
        }

        @Override
        public final int hashCode() {
            return 29791;
        }
    }
}
