/*
 * Array-backed list. elements holds items in slots 0 to size-1, with spare capacity after them.
 * The add methods append or insert, growing the array through CharSequenceAppender.growCapacity
 * when it is full; remove shifts later items left; get and set bounds-check against size, not the
 * array length. Each mutator calls checkMutable first and bumps modCount, and withCapacity returns
 * a fresh mutable copy with the requested capacity.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class GrowableList<E> extends AbstractGrowableList<E> implements RandomAccess {
    public int size;
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public E[] elements;
    /**
     * Shared empty instance built with mutable set to false and the shared empty array.
     */
    public static final GrowableList<Object> EMPTY_LIST = new GrowableList(EMPTY_ARRAY, 0, false);

    public GrowableList() {
        this((E[])EMPTY_ARRAY, 0, true);
    }

    public final void checkIndex(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException(StringHelper.format(index, this.size, "Index:", ", Size:"));
        }
    }

    @Override
    public final void add(int index, E element) {
        this.checkMutable();
        // index may equal size, which appends; the room check uses the array length, so a full
        // array is reallocated and the gap opened during the copy.
        if (index >= 0 && index <= this.size) {
            int capacity;
            if (this.size < this.elements.length) {
                System.arraycopy(this.elements, index, this.elements, index + 1, this.size - index);
            } else {
                capacity = CharSequenceAppender.growCapacity(this.elements.length, 3, 2, 1, 10);
                Object[] grown = new Object[capacity];
                // Copying the two halves separately leaves slot index free in the new array, so no
                // second shift is needed.
                System.arraycopy(this.elements, 0, grown, 0, index);
                System.arraycopy(this.elements, index, grown, index + 1, this.size - index);
                this.elements = (E[])grown;
            }

            this.elements[index] = element;
            this.size++;
            ++this.modCount;
        } else {
            throw new IndexOutOfBoundsException(StringHelper.format(index, this.size, "Index:", ", Size:"));
        }
    }

    @Override
    public final FixedList<E> withCapacity(int capacity) {
        // A capacity below size would drop elements, so it is refused; zero, reachable only when
        // size is 0, reuses the shared empty array.
        if (capacity < this.size) {
            throw new IllegalArgumentException();
        } else {
            Object[] copy;
            if (capacity == 0) {
                copy = EMPTY_ARRAY;
            } else {
                copy = (Object[]) Arrays.copyOf(this.elements, capacity);
            }

            return new GrowableList(copy, this.size, true);
        }
    }

    @Override
    public final E get(int index) {
        this.checkIndex(index);
        return this.elements[index];
    }

    @Override
    public final E remove(int index) {
        this.checkMutable();
        this.checkIndex(index);
        Object removed = this.elements[index];
        // Removing the last element needs no shift; only size shrinks.
        if (index < this.size - 1) {
            System.arraycopy(this.elements, index + 1, this.elements, index, this.size - index - 1);
        }

        --this.size;
        ++this.modCount;
        return (E)removed;
    }

    @Override
    public final E set(int index, E element) {
        this.checkMutable();
        this.checkIndex(index);
        Object previous = this.elements[index];
        this.elements[index] = element;
        ++this.modCount;
        return (E)previous;
    }

    @Override
    public final int size() {
        return this.size;
    }

    public GrowableList(E[] elements, int size, boolean mutable) {
        super(mutable);
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final boolean add(E element) {
        this.checkMutable();
        if (this.size == this.elements.length) {
            int capacity = CharSequenceAppender.growCapacity(this.elements.length, 3, 2, 1, 10);
            this.elements = (E[])Arrays.copyOf(this.elements, capacity);
        }

        this.elements[this.size++] = element;
        ++this.modCount;
        return true;
    }
}
