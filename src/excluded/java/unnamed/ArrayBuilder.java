/*
 * Collects ParcelableBase items into a growable Object array and hands the filled prefix to an
 * ImmutableArray. build passes the backing array itself and sets copyOnWrite, so the next add
 * clones it before writing instead of changing the array already handed out.
 */
package unnamed;

import java.util.Arrays;

public final class ArrayBuilder {

    public Object[] elements;
    public boolean copyOnWrite;
    public int size;

    public ArrayBuilder() {
        this.elements = new Object[4];
        this.size = 0;
    }

    public final void add(ParcelableBase parcelableBase) {
        int currentSize = this.size;
        int requiredCapacity = currentSize + 1;
        Object[] objArr = this.elements;
        int length = objArr.length;
        // Growth happens only when the array is full, and the new capacity is length plus half
        // plus one, so a full 4-slot array grows to 4 + 2 + 1 = 7; the fallback is reached only if
        // that sum overflows.
        if (length < requiredCapacity) {
            int n = length + (length >> 1) + 1;
            if (n < requiredCapacity) {
                n = Integer.highestOneBit(currentSize) << 1;
            }
            if (n < 0) {
                n = Integer.MAX_VALUE;
            }
            elements = Arrays.copyOf(objArr, n);
            copyOnWrite = false;
        } else if (copyOnWrite) {
            elements = (Object[]) objArr.clone();
            copyOnWrite = false;
        }
        elements[this.size++] = parcelableBase;
    }

    public final ImmutableArray build() {
        this.copyOnWrite = true;
        Object[] objArr = this.elements;
        int count = this.size;
        // Static read kept for its class initialization side effect.
        ArrayIterator emptyIterator = ArrayConstants.EMPTY_ITERATOR;
        return count == 0 ? ImmutableArray.EMPTY : new ImmutableArray(count, objArr);
    }
}
