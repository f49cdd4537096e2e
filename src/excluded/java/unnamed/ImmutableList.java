/*
 * Read-only random-access list whose queries, hashing and equality are all built on size() and
 * get(i). Every mutating List method here throws UnsupportedOperationException. Iteration goes
 * through an index-based iterator, with one shared iterator for empty lists. Sublists are views
 * over this list rather than copies.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends AbstractImmutableList implements List, RandomAccess {
    /**
     * Shared by all empty lists, so iterating an empty list allocates nothing.
     */
    public static final IndexedListIterator EMPTY_ITERATOR = new IndexedListIterator(RegularImmutableList.EMPTY, 0);

    @Override
    public final IndexedListIterator listIterator(int index) {
        IndexChecks2.checkIndex(index, size());
        if (isEmpty()) {
            return EMPTY_ITERATOR;
        }
        return new IndexedListIterator(this, index);
    }

    @Override
    public final boolean contains(Object object) {
        return indexOf(object) >= 0;
    }

    @Override
    public int f(Object[] objArr) {
        int size = size();
        for (int i = 0; i < size; i++) {
            objArr[i] = get(i);
        }
        return size;
    }

    @Override // java.util.List, java.util.Collection
    public final int hashCode() {
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            // Follows the List hash formula, so it matches other lists with equal elements: a
            // one-element list gives 31 + element.hashCode(). A null element makes this call
            // throw.
            i = (i * 31) + get(i2).hashCode();
        }
        return i;
    }

    @Override
    public final int indexOf(Object object) {
        // A null query returns -1 at once, so null is never reported as present; contains relies
        // on this too.
        if (object == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (object.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override // java.util.List, java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object object) {
        if (object == null) {
            return -1;
        }
        // Scans from the end, so the first match is the highest index.
        for (int size = size() - 1; size >= 0; size--) {
            if (object.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override // java.util.List
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    @Deprecated
    public final void add(int index, Object object) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    @Deprecated
    public final boolean addAll(int index, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    @Deprecated
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    @Deprecated
    public final Object set(int index, Object object) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    public ImmutableList subList(int i, int i2) {
        // A full range returns this list itself and an empty range the shared empty list;
        // otherwise subList(1, 3) on five elements gives a view starting at 1 with length 2.
        IndexChecks2.checkPositionIndexes(i, i2, size());
        int i3 = i2 - i;
        if (i3 == size()) {
            return this;
        }
        if (i3 == 0) {
            return RegularImmutableList.EMPTY;
        }
        return new SubListView(this, i, i3);
    }


    @Override // java.util.List, java.util.Collection
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof List) {
            List list = (List) obj;
            int size = size();
            if (size == list.size()) {
                // Random-access lists are compared by index; other lists are walked with two
                // iterators in step.
                if (list instanceof RandomAccess) {
                    for (int i = 0; i < size; i++) {
                        Object obj1 = get(i);
                        Object obj2 = list.get(i);
                        if (obj1 != obj2 && (obj1 == null || !obj1.equals(obj2))) {
                            return false;
                        }
                    }
                    return true;
                }
                IndexedListIterator listIterator = listIterator(0);
                Iterator it = list.iterator();
                while (true) {
                    if (!listIterator.hasNext()) {
                        // The lists are equal only if the other iterator also ends here.
                        return !it.hasNext();
                    }
                    if (!it.hasNext()) {
                        return false;
                    }
                    Object next = listIterator.next();
                    Object next2 = it.next();
                    if (next != next2 && (next == null || !next.equals(next2))) {
                        return false;
                    }
                }
            }
        }
        return false;
    }

    public ImmutableList(int i) {
        super(i);
    }
}
