/*
 * Immutable map entry pairing a key with a ValueHolder3; both are fixed at construction, and
 * getValue returns the holder itself.
 */
package unnamed;

import java.io.Serializable;

public final class ReadOnlyEntry extends BaseMapEntry implements Serializable {

    public final Object key;
    public final ValueHolder3 value;

    public ReadOnlyEntry(Object key, ValueHolder3 value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object obj) {
        // Any attempt to change the value throws UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }
}
