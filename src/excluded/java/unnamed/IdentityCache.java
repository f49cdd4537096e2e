/*
 * Keys a ReferenceKeyMap by object identity instead of equals. createEntry wraps a referent in an
 * IdentityEntry that carries its identity hash and can be compared with another IdentityEntry or a
 * stored KeyReference, and recycle clears it afterwards. When useThreadLocalPool is set, each
 * thread reuses one IdentityEntry, so a key must be finished with before the same thread calls
 * createEntry again. WeakIdentityCache decides pooling from its class loader and removes polled
 * references before each get, put or iteration.
 */
package unnamed;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class IdentityCache<K, V> extends ReferenceKeyMap {

    public final boolean useThreadLocalPool;

    /**
     * One IdentityEntry per thread, created on that thread's first get.
     */
    public static final ThreadLocal entryPool = new ThreadLocal() {
        @Override
        public final Object initialValue() {
            return new IdentityEntry<>();
        }
    };

    static {
        new AtomicLong();
    }

    public IdentityCache(boolean useThreadLocalPool, ConcurrentHashMap concurrentHashMap) {
        super(concurrentHashMap);
        this.useThreadLocalPool = useThreadLocalPool;
    }

    @Override
    public IdentityEntry createEntry(Object obj) {
        IdentityEntry identityEntry;
        // A pooled entry is shared by every createEntry call on a thread; otherwise each call
        // allocates a new key.
        if (useThreadLocalPool) {
            identityEntry = (IdentityEntry) entryPool.get();
        } else {
            identityEntry = new IdentityEntry<>();
        }
        identityEntry.referent = obj;
        // Hashing by identity matches equals, which compares referents with ==, so the referent's
        // own hashCode and equals are never consulted.
        identityEntry.hash = System.identityHashCode(obj);
        return identityEntry;
    }

    @Override
    public void recycle(Object pooledObject) {
        IdentityEntry entry = (IdentityEntry) pooledObject;
        // Clearing the referent stops a pooled or retained entry from keeping the object strongly
        // reachable.
        entry.referent = null;
        entry.hash = 0;
    }

    /** Lookup key that compares its referent by identity. */
    public static final class IdentityEntry<K> {
        public K referent;
        public int hash;

        @Override
        public final boolean equals(Object obj) {
            // Any argument that is not an IdentityEntry is treated as a KeyReference and matched
            // by the object it currently refers to.
            if (obj instanceof IdentityEntry) {
                return ((IdentityEntry) obj).referent == referent;
            }
            return ((ReferenceKeyMap.KeyReference) obj).get() == referent;
        }

        @Override
        public final int hashCode() {
            return hash;
        }
    }

    /** Variant that removes cleared keys from the map before each access. */
    public static final class WeakIdentityCache<K, V> extends IdentityCache {

        public WeakIdentityCache() {
            super(computeUseThreadLocalPool(), new ConcurrentHashMap<>());
        }

        // Lookup keys are pooled per thread only when this class comes from the boot,
        // system or system-parent class loader.
        private static boolean computeUseThreadLocalPool() {
            ClassLoader classLoader = IdentityEntry.class.getClassLoader();
            // A null loader means the bootstrap class loader.
            if (classLoader == null) {
                return true;
            }
            try {
                if (classLoader != ClassLoader.getSystemClassLoader()) {
                    if (classLoader != ClassLoader.getSystemClassLoader().getParent()) {
                        return false;
                    }
                }
                return true;
            } catch (Throwable unused) {
                return false;
            }
        }

        @Override
        public final IdentityEntry createEntry(Object obj) {
            return super.createEntry(obj);
        }

        @Override
        public final Object purgeAndGet(Object obj) {
            while (true) {
                // Each reference that poll returns is removed from entries before the lookup, and
                // the loop ends only once poll yields null.
                Reference<? extends K> reference = poll();
                if (reference == null) {
                    return super.purgeAndGet((K) obj);
                }
                entries.remove(reference);
            }
        }

        @Override
        public final Object purgeAndPut(Object k, Object v) {
            while (true) {
                // Same draining as purgeAndGet, done before the put.
                Reference<? extends K> reference = poll();
                if (reference == null) {
                    return super.purgeAndPut((K) k, (V) v);
                }
                entries.remove(reference);
            }
        }

        @Override
        public final void recycle(Object pooledObject) {
            IdentityEntry entry = (IdentityEntry) pooledObject;
            entry.referent = null;
            entry.hash = 0;
        }

        @Override
        public final Iterator<Map.Entry<K, V>> iterator() {
            while (true) {
                // Drains polled references first so they are already out of entries when the
                // iterator is created.
                Reference<? extends K> reference = poll();
                if (reference == null) {
                    return super.iterator();
                }
                entries.remove(reference);
            }
        }
    }
}
