/*
 * Gives a set java.util.Set equality and hashing: two sets are equal when they have the same size
 * and this set contains every element of the other. The hash is the sum of the element hashes.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public abstract class SetBase extends AbstractImmutableList implements Set {
    public transient ElementList delegate;

    public SetBase(int i) {
        super(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Set) {
            Set set = (Set) obj;
            try {
                if (size() == set.size() && containsAll(set)) {
                    return true;
                }
            } catch (NullPointerException | ClassCastException unused) {
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Iterator iterator = iterator();
        int hash = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            // null counts as 0, so elements hashing to 3 and 5 plus a null give 8; the int sum
            // wraps on overflow.
            hash += next != null ? next.hashCode() : 0;
        }
        return hash;
    }
}
