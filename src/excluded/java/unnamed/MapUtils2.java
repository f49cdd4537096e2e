/*
 * Helpers over MutableCheckMap, whose mutable flag decides whether a map may be written in place.
 * withEntries merges one map into another: it writes into the target only when the target's flag
 * is set, and otherwise into a new map. unfreeze clears the flag, and isMutable returns true
 * exactly when the flag is clear.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;

public final class MapUtils2 {

    public final MutableCheckMap asMap(final Object o) {
        return (MutableCheckMap) o;
    }

    /**
     * An empty source returns the target as it is. Example: a target with two entries and its flag
     * clear, plus a source with one new key. A copy of the two entries gets the flag and takes the
     * putAll, so three entries are returned while the target stays unchanged.
     */
    public final MutableCheckMap withEntries(final Object target, final Object source) {
        final MutableCheckMap $receiver = (MutableCheckMap) target;
        final AbstractMap entries = (MutableCheckMap) source;
        if (!entries.isEmpty()) {
            MutableCheckMap mutableOf;

            if ($receiver.mutable) {
                mutableOf = $receiver;
            } else if ($receiver.isEmpty()) {
                mutableOf = new MutableCheckMap<>();
            } else {
                mutableOf = new MutableCheckMap($receiver);
                mutableOf.mutable = true;
            }
            mutableOf.ensureMutable();
            if (!entries.isEmpty()) {
                mutableOf.putAll(entries);
            }
            return mutableOf;
        }
        return $receiver;
    }

    public final void checkMutable(final Object o) {
        final EntryMetadata metadata = (EntryMetadata) o;
        throw new NoSuchMethodError();
    }

    public final Object unfreeze(final Object o) {
        ((MutableCheckMap) o).mutable = false;
        return o;
    }

    /**
     * Starts from the shared EMPTY map and returns a fresh map when it has no entries, otherwise a
     * copy of it with the flag set.
     */
    public final MutableCheckMap emptyCopy() {
        final AbstractMap empty = MutableCheckMap.EMPTY;
        MutableCheckMap mutableOf;
        if (empty.isEmpty()) {
            mutableOf = new MutableCheckMap<>();
        } else {
            mutableOf = new MutableCheckMap<>(empty);
            mutableOf.mutable = true;
        }
        return mutableOf;
    }

    public final void forEachEntry(final Object map, final Object metadata) {
        final MutableCheckMap $receiver = (MutableCheckMap) map;
        final EntryMetadata entryMetadata = (EntryMetadata) metadata;
        if ($receiver.isEmpty()) {
            return;
        }
        final Iterator iterator = $receiver.entrySet().iterator();
        if (iterator.hasNext()) {
            final Map.Entry entry = (Map.Entry) iterator.next();
            entry.getKey();
            entry.getValue();
            throw new NoSuchMethodError();
        }
    }

    public final boolean isMutable(final Object o) {
        return !((MutableCheckMap) o).mutable;
    }
}
