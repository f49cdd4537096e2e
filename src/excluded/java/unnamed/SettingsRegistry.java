/*
 * Looks up values by key in a volatile settings map and keeps a class-wide CompactMap registry
 * that clearRegistry empties under the class lock.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class SettingsRegistry implements PropertyLookup {
    public static final CompactMap registry = new CompactMap<>();

    public volatile Map<String,?> settings;

    @Override
    public final Object lookup(String key) {
        // Reads the volatile field once so the check and the get use the same map; getClass throws
        // NullPointerException while settings is unset.
        Map<String,?> map = settings;
        map.getClass();
        return map.get(key);
    }

    // Clears the registry; fails while any instance is still registered.
    public static synchronized void clearRegistry() {
        Iterator it = ((CompactMap.ValueCollection) registry.values()).iterator();
        if (it.hasNext()) {
            ((SettingsRegistry) it.next()).getClass();
            throw null;
        }
        registry.clear();
    }
}
