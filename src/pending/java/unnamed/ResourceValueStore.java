/*
 * Holds typed lookup tables keyed by string, one map per value type, plus a loading flag that can
 * be flipped atomically across threads.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ResourceValueStore {
    public final String[] keys;
    public final AtomicBoolean loading = new AtomicBoolean();
    /**
     * Unlike the other maps this one starts null, so it must be assigned before any lookup.
     */
    public HashMap<String, String> stringValues = null;
    public final HashMap<String, Boolean> booleanValues = new HashMap<>(16, 1.0F);
    public final HashMap<String, Integer> intValues = new HashMap<>(16, 1.0F);
    public final HashMap<String, Long> longValues = new HashMap<>(16, 1.0F);
    public final HashMap<String, Float> floatValues = new HashMap<>(16, 1.0F);
    public Object extra = null;
    public boolean flag = false;
    public final SharedHelpers3 pool = new SharedHelpers3(6);

    public ResourceValueStore() {
        super();
        this.keys = new String[0];
    }
}
