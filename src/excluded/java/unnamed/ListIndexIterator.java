/*
 * Walks an IndexedList in both directions with a cursor that sits between elements: next reads at
 * position and then advances it, while previous steps back and then reads. The size is fixed at
 * construction, so the bound does not follow later size changes. add and set always throw.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ListIndexIterator extends IteratorBase implements ListIterator {

    public final IndexedList list;

    public final int size;

    public int position;

    /**
     * index may equal size, which places the cursor after the last element: with size 3 and index
     * 3, hasNext is false and previous returns item 2.
     */
    public ListIndexIterator(IndexedList list, int index) {
        super(4);
        int size = list.size();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(IndexErrors.positionIndexMessage(index, size, "index"));
        }
        this.size = size;
        this.position = index;
        this.list = list;
    }

    public final Object getItem(int i) {
        return list.get(i);
    }

    @Override
    @Deprecated
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return position < size;
    }

    @Override
    public final boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return getItem(position++);
    }

    @Override
    public final int nextIndex() {
        return position;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return getItem(--position);
    }

    @Override
    public final int previousIndex() {
        // At the start this gives -1, as the ListIterator contract expects.
        return position - 1;
    }

    @Override
    @Deprecated
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
