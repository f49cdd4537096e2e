package unnamed;

import java.util.Objects;

/**
 * Read-only view over every second slot of a shared array. The length counts elements, not slots,
 * so the array needs at least offset + 2 * length - 1 slots.
 */
public final class ArraySlice extends ReadOnlyList {

    public final transient Object[] array;
    public final transient int length;
    public final transient int offset;

    public ArraySlice(Object[] array, int offset, int length) {
        super(1);
        this.array = array;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int i) {
        IndexChecks2.checkElementIndex(i, this.length);
        Object[] objArr = this.array;
        // entries are stored in pairs, so every second slot from the offset belongs to this view
        int i2 = (i * 2) + this.offset;
        Object obj = objArr[i2];
        // A null slot throws instead of being returned.
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
