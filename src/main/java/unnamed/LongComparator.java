/*
 * Compares two boxed Longs numerically; a null argument throws NullPointerException when unboxed.
 */
package unnamed;

import java.util.Comparator;

public final class LongComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        Long l = (Long) obj;
        Long l2 = (Long) obj2;
        return Long.compare(l, l2);
    }
}
