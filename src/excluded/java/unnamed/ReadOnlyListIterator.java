/*
 * List iterator that forwards backward movement and index queries to the wrapped iterator, passes
 * elements returned by previous through transform, and rejects add and set with
 * UnsupportedOperationException. The wrapped iterator must be a ListIterator, because each
 * forwarding method casts it.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public abstract class ReadOnlyListIterator extends IteratorWrapper implements ListIterator {
    @Override
    public final void add(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasPrevious() {
        return ((ListIterator) this.iterator).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        return ((ListIterator) this.iterator).nextIndex();
    }

    @Override
    public final Object previous() {
        return transform(((ListIterator) this.iterator).previous());
    }

    @Override
    public final int previousIndex() {
        return ((ListIterator) this.iterator).previousIndex();
    }

    @Override
    public final void set(Object o) {
        throw new UnsupportedOperationException();
    }

    public ReadOnlyListIterator(Iterator iterator, int mode) {
        super(iterator, mode);
    }
}
