/*
 * Comparator whose order field picks the key: 0 compares int arrays by their first element, and
 * any other value compares Map entries by their Integer values.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;

public final class SortComparator
        implements Comparator {
    public final int order;

    public SortComparator(int order) {
        this.order = order;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.order) {
            case 0:
                int[] lhs = (int[])obj;
                int[] rhs = (int[])obj2;
                // Sorts ascending by subtraction: for example, [3,…] against [5,…] gives -2, so
                // the first array sorts earlier.
                return lhs[0] - rhs[0];

            default:
                Map.Entry entry = (Map.Entry)obj;
                Map.Entry entry2 = (Map.Entry)obj2;
                return ((Integer)entry.getValue()).compareTo((Integer)entry2.getValue());
        }
    }
}
