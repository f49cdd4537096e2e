package unnamed;

import java.lang.ref.SoftReference;

/**
 * Caches the result of {@link #computeDescription()} per {@link ThreadState} slot behind a soft reference.
 */
public abstract class CachedDescription {

    public SoftCache cache;

    public Class type;

    public String key;

    public int index;

    // Turned off for good once the cache could not be created.
    public static boolean cacheEnabled = true;

    public String description;

    public abstract String computeDescription();

    /**
     * Returns the cached description for the current slot, computing and storing it on a miss.
     */
    public final String getDescription() {

        final ThreadState ts = ThreadState.INSTANCE;

        String a = null;

        if (cacheEnabled) {

            if (cache == null) {

                try {
                    final SoftCache newCache = new SoftCache();

                    String[] h = new String[3];
                    
                    newCache.ref = new SoftReference<>(h);
                    cache = newCache;
                } catch (Throwable t) {

                    cacheEnabled = false;
                }
            } else {

                String[] h = (String[]) cache.ref.get();
                a = (h != null) ? h[ts.index] : a;
            }
        }

        final String concreteDescription = (a != null) ? a : computeDescription();

        // Store the result for the current slot, recreating the array if it was collected.
        if (cacheEnabled) {
            String[] t = (String[]) cache.ref.get();
            if (t == null) {
                t = new String[3];
                cache.ref = new SoftReference<>(t);
            }
            t[ts.index] = concreteDescription;
        }

        return concreteDescription;
    }

    @Override
    public final String toString() {

        final ThreadState ts = ThreadState.INSTANCE;

        return getDescription();
    }

    public static final class SoftCache {
        public SoftReference ref;
    }

}
