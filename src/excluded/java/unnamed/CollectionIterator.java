/*
 * Iterates the collection an AbstractMultimap exposes as asMapView and detects when that view
 * object has been swapped for another. The first constructor takes the view's own iterator; the
 * second takes a ListIterator from the caller. Before each hasNext and next, the multimap
 * refreshes and the current view is compared with the one captured at construction. Removals go
 * through the wrapped iterator, and then the multimap recomputes its size.
 */
package unnamed;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class CollectionIterator implements Iterator {
    public final Collection expectedDelegate;
    public final Iterator delegateIterator;
    public final AbstractMultimap owner;

    public CollectionIterator(AbstractMultimap multimap) {
        this.owner = multimap;
        Collection collection = multimap.asMapView;
        this.expectedDelegate = collection;
        // A List is walked with its listIterator and any other collection with its plain iterator;
        // either one is stored as an Iterator.
        this.delegateIterator = collection instanceof List ? ((List) collection).listIterator() : collection.iterator();
    }

    public CollectionIterator(AbstractMultimap multimap, ListIterator iterator) {
        this.owner = multimap;
        this.expectedDelegate = multimap.asMapView;
        this.delegateIterator = iterator;
    }

    // Fails fast when the backing collection was replaced since this iterator was created.
    public final void validateIterator() {
        AbstractMultimap multimap = this.owner;
        multimap.refresh();
        // This is a reference comparison, not equals, so a replacement collection with the same
        // contents still counts as a concurrent modification.
        if (multimap.asMapView != this.expectedDelegate) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean hasNext() {
        validateIterator();
        return this.delegateIterator.hasNext();
    }

    @Override
    public final Object next() {
        validateIterator();
        return this.delegateIterator.next();
    }

    @Override
    public final void remove() {
        this.delegateIterator.remove();
        AbstractMultimap multimap = this.owner;
        multimap.delegateMap.getClass();
        // remove does not call validateIterator. After the wrapped iterator drops the element,
        // updateSize brings the multimap's count back in step.
        multimap.updateSize();
    }
}
