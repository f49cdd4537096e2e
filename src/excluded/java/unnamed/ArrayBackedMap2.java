/*
 * An immutable map from SubjectPayloadBuilder keys to values, stored as one flat array of
 * alternating key and value slots. Lookups scan the keys by identity. put leaves this array
 * untouched and returns either this same instance, when nothing changes, or a new instance over a
 * copied array. EMPTY is the starting point for building a context through chained put calls.
 */
package unnamed;

import java.util.Arrays;

public final class ArrayBackedMap2 implements ExecutionContext {
    public static final ArrayBackedMap2 EMPTY = new ArrayBackedMap2(new Object[0]);
    /**
     * Even indices hold keys and the following odd index holds that key's value; the loops step by
     * two, so they assume an even length.
     */
    public final Object[] entries;

    public ArrayBackedMap2(Object[] entries) {
        this.entries = entries;
    }

    @Override
    public <V> V get(SubjectPayloadBuilder z) {
        // Keys are compared by reference (==), not equals. A missing key returns null, exactly as
        // a key mapped to null does.
        for(int index = 0; index < this.entries.length; index += 2) {
            if (this.entries[index] == z) {
                return (V) this.entries[index + 1];
            }
        }

        return null;
    }

    @Override
    public ArrayBackedMap2 put(SubjectPayloadBuilder z, Object value) {
        for(int index = 0; index < this.entries.length; index += 2) {
            if (this.entries[index] == z) {
                // The same value object is already stored, so no copy is made and the caller gets
                // this back.
                if (this.entries[index + 1] == value) {
                    return this;
                }

                Object[] copy = (Object[])this.entries.clone();
                copy[index + 1] = value;
                return new ArrayBackedMap2(copy);
            }
        }

        // New key: the array grows by two slots, e.g. 4 slots become 6, with the key at index 4
        // and the value at index 5.
        Object[] newEntries = Arrays.copyOf(this.entries, this.entries.length + 2);
        newEntries[newEntries.length - 2] = z;
        newEntries[newEntries.length - 1] = value;
        return new ArrayBackedMap2(newEntries);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");

        for(int index = 0; index < this.entries.length; index += 2) {
            sb.append(this.entries[index]);
            sb.append('=');
            sb.append(this.entries[index + 1]);
            sb.append(", ");
        }

        // Drops the trailing ", " left by the last entry; with no entries the builder holds only
        // "{", nothing is cut, and the result is "{}".
        if (sb.length() > 1) {
            sb.setLength(sb.length() - 2);
        }

        sb.append('}');
        return sb.toString();
    }
}
