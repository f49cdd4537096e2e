/*
 * Read-only list iterator over an ImmutableList3. It tracks a cursor between elements, from 0 up
 * to the list size captured at construction. Moves in both directions read through elementAt, and
 * add and set always throw.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class IndexedListIterator extends ListIteratorBase implements ListIterator {
    public final int size;
    public final ImmutableList3 list;
    /**
     * Cursor sits between elements: next returns the element at index, and previous returns the
     * one before it.
     */
    public int index;

    public IndexedListIterator(ImmutableList3 immutableList3, int i) {
        super(5);
        int size = immutableList3.size();
        // The start may equal size, which puts the cursor after the last element; for a list of 3,
        // i may be 0 through 3.
        if (i < 0 || i > size) {
            throw new IndexOutOfBoundsException(IndexChecks.badPositionIndex(i, size, "index"));
        }
        // hasNext compares against this stored size rather than calling list.size() again.
        this.size = size;
        this.index = i;
        this.list = immutableList3;
    }

    public final Object elementAt(int i) {
        return this.list.get(i);
    }

    @Override // java.util.ListIterator
    @Deprecated
    public final void add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final Object next() {
        if (hasNext()) {
            int i = this.index;
            // Post-increment: with index 2, next returns element 2 and leaves index at 3.
            this.index = i + 1;
            return elementAt(i);
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.index;
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        if (hasPrevious()) {
            // Decrements before reading, so calling previous right after next returns the same
            // element again.
            this.index--;
            return elementAt(this.index);
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        // Returns -1 when the cursor is at the start.
        return this.index - 1;
    }

    @Override // java.util.ListIterator
    @Deprecated
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
