/*
 * List iterator that maps each element through the owning list's ordering, reading owner.ordering
 * anew on every transform call rather than capturing it once.
 */
package unnamed;

import java.util.ListIterator;

public final class TransformingIterator extends MappingListIterator {
    public final WrappedSequentialList owner;

    public TransformingIterator(WrappedSequentialList wrappedSequentialList, ListIterator listIterator) {
        super(listIterator);
        this.owner = wrappedSequentialList;
    }

    @Override // unnamed.MappingListIterator
    public final Object transform(Object obj) {
        WrappedSequentialList wrappedSequentialList = this.owner;
        return wrappedSequentialList.ordering.apply(obj);
    }
}
