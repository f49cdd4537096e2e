/*
 * Lazily walks the C collection of an Lpt3 and yields only the elements also contained in its Z
 * collection. When the source runs out, it stores Com5.cON.DONE in Z and returns null.
 */
package unnamed;

import java.util.Iterator;

public final class FilteredIterator extends Com5<Object> {
    public final com.google.common.collect.Lpt3 source;
    public final Iterator<Object> sourceIterator;

    public FilteredIterator(com.google.common.collect.Lpt3 filteredCollection) {
        super();
        this.source = filteredCollection;
        this.sourceIterator = filteredCollection.C.iterator();
    }

    @Override
    public final Object C() {
        while (this.sourceIterator.hasNext()) {
            Object next = this.sourceIterator.next();
            // Membership in source.Z is checked for each element as it comes, so an element that
            // appears twice in C is returned both times.
            if (this.source.Z.contains(next)) {
                return next;
            }
        }
        this.Z = Com5.cON.DONE;
        return null;
    }
}
