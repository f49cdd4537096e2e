/*
 * Fixed-size list over the first length slots of a backing array, which it exposes directly to the
 * base class through internalArray, with offset 0.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableArrayList extends ImmutableListBase {
    public static final ImmutableArrayList EMPTY = new ImmutableArrayList(0, new Object[0]);
    public final transient Object[] elements;
    public final transient int length;

    /**
     * The array is stored, not copied, so the caller must not change it afterwards; it may be
     * longer than i.
     */
    public ImmutableArrayList(int i, Object[] objArr) {
        super(1);
        this.elements = objArr;
        this.length = i;
    }

    @Override
    public final int copyInto(Object[] dst) {
        Object[] src = this.elements;
        int length = this.length;
        // Copies only the used prefix into dst from index 0, so dst must hold at least length
        // slots.
        System.arraycopy(src, 0, dst, 0, length);
        return length;
    }

    @Override
    public final int internalLength() {
        return this.length;
    }

    @Override
    public final Object get(int index) {
        IndexChecks2.checkElementIndex(index, this.length);
        Object obj = this.elements[index];
        // A null slot inside the valid range is rejected here with NullPointerException.
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final int offset() {
        return 0;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }
}
