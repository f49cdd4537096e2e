/*
 * Adapts a list iterator held by vP2 into a read-only ListIterator. Backward movement and index
 * queries go straight to the wrapped iterator, and previous passes each element through C.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public abstract class ConvertingListIterator<F, T> extends vP2 implements ListIterator<T> {
    public ConvertingListIterator(Iterator iterator, int i) {
        super(iterator, i);
    }

    @Override // java.util.ListIterator
    public final void add(T obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        // The stored iterator is cast on every call, so an iterator given to the constructor that
        // is not a ListIterator fails here with ClassCastException.
        return ((ListIterator) this.Z).hasPrevious();
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return ((ListIterator) this.Z).nextIndex();
    }

    @Override // java.util.ListIterator
    public final T previous() {
        return (T) C(((ListIterator) this.Z).previous());
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        return ((ListIterator) this.Z).previousIndex();
    }

    @Override // java.util.ListIterator
    public final void set(T obj) {
        throw new UnsupportedOperationException();
    }
}
