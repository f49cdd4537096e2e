/*
 * Enumerates four new empty HashMaps, one per nextElement call; nextElement itself never checks
 * position against that limit.
 */
package unnamed;

import java.util.Enumeration;
import java.util.HashMap;

public final class HashMapEnumerator implements Enumeration {
    public int position = 0;

    public final boolean hasMoreElements() {
        RegistryEntry[] entries = EntryRegistry.entries;
        return this.position < 4;
    }

    public final Object nextElement() {
        this.position++;
        return new HashMap();
    }
}
