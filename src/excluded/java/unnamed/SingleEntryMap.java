/*
 * Immutable map of exactly one pair, stored as entries[0] for the key and entries[1] for the
 * value, so size is always 1.
 */
package unnamed;

import java.util.Objects;

public final class SingleEntryMap extends ImmutableMapBase {
    public final transient Object[] entries;

    public SingleEntryMap(Object[] objArr) {
        this.entries = objArr;
    }

    @Override // java.util.Map
    public final Object get(Object obj) {
        Object firstOrNull;
        // A null key, or any key not equal to entries[0], returns null. A match needs both the
        // stored key and the stored value to be non-null, or requireNonNull throws.
        if (obj != null) {
            Object key = this.entries[0];
            Objects.requireNonNull(key);
            if (key.equals(obj)) {
                firstOrNull = this.entries[1];
                Objects.requireNonNull(firstOrNull);
            } else {
                firstOrNull = null;
            }
        } else {
            firstOrNull = null;
        }
        if (firstOrNull == null) {
            return null;
        }
        return firstOrNull;
    }

    @Override // java.util.Map
    public final int size() {
        return 1;
    }
}
