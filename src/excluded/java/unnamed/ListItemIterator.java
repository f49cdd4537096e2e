/*
 * Walks a list both ways from a chosen start position, reading elements by index; add and set
 * always throw.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ListItemIterator extends ReadOnlyIteratorBase implements ListIterator {

    /**
     * The list size is read once in the constructor, and both directions are bounded by this value
     * rather than by the list.
     */
    public final int size;
    /**
     * The cursor sits between elements: next reads at index, previous reads at index - 1.
     */
    public int index;
    public final ImmutableList4 list;

    public ListItemIterator(ImmutableList4 source, int start) {
        super(1);
        int count = source.size();
        // Start may equal the size, leaving the cursor after the last element: with 3 items and
        // start 3, hasNext is false and hasPrevious is true.
        if (start >= 0 && start <= count) {
            this.size = count;
            this.index = start;
            this.list = source;
        } else {
            throw new IndexOutOfBoundsException(Preconditions3.positionIndexMessage(start, count, "index"));
        }
    }

    /**
     * Each element is fetched from the list on demand by position.
     */
    public final Object getItem(int position) {
        return list.get(position);
    }

    @Override
    @Deprecated
    public final void add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        boolean result;
        if (this.index < this.size) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final boolean hasPrevious() {
        boolean result;
        if (this.index > 0) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final Object next() {
        if (this.hasNext()) {
            // Post-increment returns the element at the cursor, then moves it forward.
            return this.getItem(this.index++);
        } else {
            throw new NoSuchElementException();
        }
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final Object previous() {
        if (this.hasPrevious()) {
            // The cursor moves back before the read, so next followed by previous returns the same
            // element; from index 2, previous returns item 1 and leaves nextIndex at 1 and
            // previousIndex at 0.
            int previousPosition = this.index - 1;
            this.index = previousPosition;
            return this.getItem(previousPosition);
        } else {
            throw new NoSuchElementException();
        }
    }

    @Override
    public final int previousIndex() {
        return this.index - 1;
    }

    @Override
    @Deprecated
    public final void set(Object element) {
        throw new UnsupportedOperationException();
    }
}
