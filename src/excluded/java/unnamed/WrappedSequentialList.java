/*
 * Serializable sequential list view over a BackingList. Size and emptiness come from the backing
 * list, and iteration goes through a TransformingIterator that wraps the backing iterator. Range
 * removal clears the matching backing sublist, so removals write through to the backing list.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractSequentialList;
import java.util.ListIterator;

public final class WrappedSequentialList extends AbstractSequentialList implements Serializable {
    public final BackingList list;
    public final TextFormatter ordering;

    public WrappedSequentialList(final BackingList list, final TextFormatter ordering) {
        // This throws NullPointerException for a null list. The ordering argument is stored
        // without a check.
        list.getClass();
        this.list = list;
        this.ordering = ordering;
    }

    @Override
    public final int size() {
        return this.list.count;
    }

    @Override
    public final boolean isEmpty() {
        return this.list.isEmpty();
    }

    @Override
    public final ListIterator listIterator(final int n) {
        return new TransformingIterator(this, this.list.listIterator(n));
    }

    @Override
    public final void removeRange(final int n, final int n2) {
        this.list.subList(n, n2).clear();
    }
}
