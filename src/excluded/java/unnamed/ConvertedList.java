/*
 * Presents a converted view of a SizedList in which each element goes through the TextFormatter
 * only when it is read, not when the view is created. Size comes from the backing list's count
 * field, emptiness from the backing list itself, and iteration wraps the backing list's iterator
 * in a MappingListIterator.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class ConvertedList extends AbstractList implements RandomAccess, Serializable {
    public final SizedList backingList;
    public final TextFormatter converter;

    public ConvertedList(final SizedList backing, final TextFormatter callback) {
        // Fails fast on a null list.
        backing.getClass();
        this.backingList = backing;
        this.converter = callback;
    }

    @Override
    public final Object get(final int n) {
        // Conversion runs on every get, so two reads of the same index call format twice and
        // nothing is cached.
        final Object value = this.backingList.get(n);
        final TextFormatter converter = this.converter;
        return converter.format(value);
    }

    @Override
    public final boolean isEmpty() {
        return this.backingList.isEmpty();
    }

    @Override
    public final ListIterator listIterator(final int n) {
        // The start position n goes straight to the backing iterator, so the backing list's index
        // rules apply.
        return new MappingListIterator((ConvertedList) this, this.backingList.listIterator(n));
    }

    @Override
    public final Iterator iterator() {
        return this.listIterator();
    }

    @Override
    public final Object remove(final int n) {
        this.backingList.getClass();
        throw new UnsupportedOperationException();
    }

    @Override
    public final void removeRange(final int n, final int n2) {
        this.backingList.subList(n, n2).clear();
        throw null;
    }

    @Override
    public final int size() {
        return this.backingList.count;
    }
}
