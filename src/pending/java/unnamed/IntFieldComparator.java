/*
 * Orders OrderedEntries.Entry values by ascending order field through Integer.compare, which
 * cannot overflow the way subtraction can. Equal orders compare as 0, and arguments of any other
 * type throw ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public final class IntFieldComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        OrderedEntries.Entry entry = (OrderedEntries.Entry) first;
        OrderedEntries.Entry other = (OrderedEntries.Entry) second;
        return Integer.compare(entry.order, other.order);
    }
}
