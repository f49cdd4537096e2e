/*
 * Base for read-only random-access lists. Subclasses supply size() and get(int), and every query
 * here is built on those two calls: contains, indexOf, lastIndexOf, equals, hashCode, iteration
 * and subList. The index-taking mutators (add, addAll, remove, set) are final and throw
 * UnsupportedOperationException, so subclasses cannot re-enable them. Iterators come from
 * listIterator(int), which hands out the shared EMPTY_ITERATOR for an empty list. subList returns
 * this, the shared empty list, or an ImmutableSubList view.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class AbstractImmutableList2 extends AbstractImmutableCollection implements List, RandomAccess {

    /**
     * Shared iterator over ImmutableObjectList.EMPTY at position 0, returned for every empty list
     * so listIterator does not allocate one per call.
     */
    public static final ImmutableListIterator EMPTY_ITERATOR =
            new ImmutableListIterator(ImmutableObjectList.EMPTY, 0);

    @Override
    public int copyInto(Object[] dest) {
        int size = size();
        for (int i = 0; i < size; i++) {
            dest[i] = get(i);
        }
        return size;
    }

    @Override
    @Deprecated
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(int index, Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(Object obj) {
        // contains(null) is always false, because indexOf returns -1 for null.
        return indexOf(obj) >= 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        List list = (List) obj;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        // RandomAccess lists are compared pairwise by index. Two elements match when they are the
        // same reference or this side's element equals the other's, so a null here only matches a
        // null there.
        if (list instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                Object obj2 = get(i);
                Object obj3 = list.get(i);
                if (obj2 != obj3
                        && (obj2 == null || !obj2.equals(obj3))) {
                    return false;
                }
            }
            return true;
        }
        // Other lists are walked with two iterators in step; if either side runs out first, the
        // result is false.
        ImmutableListIterator listIterator = listIterator(0);
        Iterator it = list.iterator();
        while (true) {
            if (!listIterator.hasNext()) {
                if (it.hasNext()) {
                    return false;
                }
                return true;
            } else if (!it.hasNext()) {
                return false;
            } else {
                Object next = listIterator.next();
                Object next2 = it.next();
                if (next != next2
                        && (next == null || !next.equals(next2))) {
                    return false;
                }
            }
        }
    }

    @Override
    public AbstractImmutableList2 subList(int i, int i2) {
        // Bounds are checked first. A range covering the whole list returns this, an empty range
        // returns the shared empty list, and anything else gets a view of length i2 - i starting
        // at i; e.g. size 5, subList(1, 4) gives a view at offset 1 with length 3.
        Indices.checkRange(i, i2, size());
        int i3 = i2 - i;
        if (i3 == size()) {
            return this;
        }
        if (i3 == 0) {
            return ImmutableObjectList.EMPTY;
        }
        return new ImmutableSubList(this, i, i3);
    }

    @Override
    public final ImmutableListIterator listIterator(int index) {
        int size = size();
        // index may equal size, the position just past the last element, as ListIterator allows.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(Indices.outOfBoundsMessage(index, size, "index"));
        }
        // For an empty list only index 0 passes the check above, so the shared iterator at
        // position 0 fits.
        if (isEmpty()) {
            return EMPTY_ITERATOR;
        }
        return new ImmutableListIterator(this, index);
    }

    @Override
    public final int hashCode() {
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            // Uses the List.hashCode formula starting from 1; e.g. element hashes 2 and 3 give
            // (1*31+2)*31+3 = 1026. A null element throws NullPointerException here.
            i = (i * 31) + get(i2).hashCode();
        }
        return i;
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        // Scans from the end, so the highest matching index is returned.
        for (int size = size() - 1; size >= 0; size--) {
            if (obj.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    @Deprecated
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }
}
