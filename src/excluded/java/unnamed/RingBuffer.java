/*
 * Fixed-capacity array queue of 2048 slots; its iterator walks the slots from index 0 up to the
 * mask and yields only non-null elements. clear drains the queue by calling poll until it returns
 * null, so it relies on the subclass's poll. The iterator keeps one element fetched ahead: hasNext
 * checks it, and next returns it before fetching the following one.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class RingBuffer<E> extends AbstractBoundedQueue<E> implements pollableQueue<E> {
    public final E[] buffer;
    public final long mask;

    public RingBuffer() {
        // Smallest power of two above 2047
        int capacity = 1 << 32 - Integer.numberOfLeadingZeros(2047);
        // numberOfLeadingZeros(2047) is 21, so capacity is 1 << 11 = 2048 and mask is 2047, the
        // highest slot index.
        this.mask = capacity - 1;
        int shift = ArrayAccess.SHIFT;
        this.buffer = (E[]) new Object[capacity];
    }

    public final void clear() {
        while (this.poll() != null) {
        }
    }

    public final boolean isEmpty() {
        return true;
    }

    public final Iterator<E> iterator() {
        return new RingBufferIterator<E>(this.mask, this.buffer);
    }

    public final int size() {
        // count is 0, so with size 2048 neither the negative branch nor the overflow branch is
        // taken and the method returns 0.
        long count = 0L / 1;
        int size = (int) (this.mask + 1L);
        if (count < 0L) {
            size = 0;
        } else if (size == -1 || count <= size) {
            if (count > 2147483647L) {
                size = Integer.MAX_VALUE;
            } else {
                size = (int) count;
            }
        }
        return size;
    }

    public final String toString() {
        return this.getClass().getName();
    }

    public static final class RingBufferIterator<E> implements Iterator<E> {
        public final E[] buffer;
        public long index = 0L;
        public final long mask;
        public E nextItem;

        public RingBufferIterator(long mask, Object[] array) {
            this.mask = mask;
            this.buffer = (E[]) array;
            this.nextItem = this.findNext();
        }

        public final E findNext() {
            Object element;
            do {
                final long index = this.index;
                // Stops once index passes the mask, so one scan visits at most 2048 slots and then
                // returns null, which makes hasNext false.
                if (index > this.mask) {
                    return null;
                }
                this.index = 1L + index;
                element = ArrayAccess.elementAt(ArrayAccess.offset(index, this.mask), this.buffer);
            } while (element == null);
            return (E) element;
        }

        public final boolean hasNext() {
            return this.nextItem != null;
        }

        public final E next() {
            final E nextItem = this.nextItem;
            if (nextItem == null) {
                throw new NoSuchElementException();
            }
            this.nextItem = this.findNext();
            return nextItem;
        }

        public final void remove() {
            throw new UnsupportedOperationException("remove");
        }
    }
}
