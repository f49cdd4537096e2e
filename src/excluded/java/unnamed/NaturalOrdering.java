/*
 * Compares two objects through their own compareTo as a serializable singleton. Its toString
 * reports the natural ordering, and narrow returns the ReverseOrdering singleton.
 */
package unnamed;

import java.io.Serializable;

public final class NaturalOrdering extends TypedComparator implements Serializable {
    public static final NaturalOrdering INSTANCE = new NaturalOrdering();

    @Override // unnamed.TypedComparator
    public final TypedComparator narrow() {
        return ReverseOrdering.INSTANCE;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Comparable comparable = (Comparable) obj;
        Comparable comparable2 = (Comparable) obj2;
        // A null in either argument throws NullPointerException through throw null before any
        // comparison runs.
        if (comparable == null) {
            throw null;
        } else if (comparable2 != null) {
            return comparable.compareTo(comparable2);
        } else {
            throw null;
        }
    }

    @Override
    public final String toString() {
        return "Ordering.natural()";
    }
}
