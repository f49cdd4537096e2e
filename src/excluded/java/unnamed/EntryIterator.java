/*
 * Iterator over map entries that hands back each entry unchanged, unless its value is a
 * LazyFieldValue, in which case it returns a LazyFieldEntry wrapping it. hasNext and remove go
 * straight to the wrapped iterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class EntryIterator implements Iterator {
    public final Iterator delegate;

    public EntryIterator(Iterator iterator) {
        this.delegate = iterator;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        Map.Entry entry = (Map.Entry) this.delegate.next();
        // lazily parsed values are wrapped so they resolve on access
        if (entry.getValue() instanceof LazyFieldValue) {
            return new LazyFieldEntry(entry);
        }
        return entry;
    }

    @Override // java.util.Iterator
    public final void remove() {
        this.delegate.remove();
    }
}
