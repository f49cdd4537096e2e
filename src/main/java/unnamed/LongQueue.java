/*
 * Removes longs from the head of a circular array buffer.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class LongQueue {

    public int head;
    public long[] elements;
    public int mask;
    public int size;

    public final long poll() {
        // An empty queue throws instead of returning a sentinel.
        if (this.size == 0) {
            throw new NoSuchElementException();
        } else {
            int index = this.head;
            long[] values = this.elements;
            long v = values[index];
            // Masking wraps the head around: with 8 slots and mask 7, head 7 moves to 0.
            this.head = index + 1 & this.mask;
            --this.size;
            return v;
        }
    }
}
