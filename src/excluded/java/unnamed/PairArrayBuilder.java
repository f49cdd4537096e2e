/*
 * Appends key and value pairs to one flat array, putting the key of pair i at index 2i and its
 * value at 2i+1. The array grows on demand.
 */
package unnamed;

import java.util.Arrays;

public final class PairArrayBuilder {
    public Object[] elements;
    public BuilderParent parent;
    /**
     * Number of pairs stored, so twice this value is the number of array slots in use.
     */
    public int size;

    public PairArrayBuilder() {
        this.elements = new Object[8];
    }

    public final void put(String key, ResultRecord value) {
        int required = this.size + 1;
        Object[] array = this.elements;
        int length = array.length;
        // add is the number of slots the new pair needs; a negative value means the int arithmetic
        // overflowed, which leads to the error below.
        int add = required + required;
        if (add > length) {
            if (add >= 0) {
                // Grows by half plus one, and if that is still too small, jumps to the next power
                // of two at or above add. For example, a fifth put on length 8 needs 10 slots and
                // gets 8+4+1 = 13.
                int j = length + (length >> 1) + 1;
                if (j < add) {
                    j = Integer.highestOneBit(add - 1);
                    j = j + j;
                }

                // Doubling a large power of two can overflow to a negative value, so the length is
                // capped at Integer.MAX_VALUE.
                if (j < 0) {
                    j = Integer.MAX_VALUE;
                }

                this.elements = Arrays.copyOf(array, j);
            } else {
                throw new AssertionError("cannot store more than MAX_VALUE elements");
            }
        }
        Object[] arrayCopy = this.elements;
        int index = this.size;
        int offset = index + index;
        arrayCopy[offset] = key;
        arrayCopy[offset + 1] = value;
        this.size = index + 1;
    }
}
