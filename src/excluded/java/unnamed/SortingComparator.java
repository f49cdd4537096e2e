/*
 * Applies one of three orderings, chosen by the kind passed at construction. Kind 0 leaves file
 * ordering to CrashlyticsReportPersistence, kind 1 orders lists by the order of their first item,
 * and any other kind orders samples by index.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.util.Comparator;
import java.util.List;

public final class SortingComparator implements Comparator {
    // Selects which ordering compare() applies.
    public final int kind;

    public SortingComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object one, Object another) {
        switch (this.kind) {
            case 0:
                return CrashlyticsReportPersistence.L((File) one, (File) another);
            case 1:
                List list = (List) one;
                List list2 = (List) another;
                // Each list must be non-empty, since get(0) on an empty list throws
                // IndexOutOfBoundsException.
                return Integer.compare(((ItemGroups.Item) list.get(0)).order, ((ItemGroups.Item) list2.get(0)).order);
            default:
                PercentileTracker.Sample sample1 = (PercentileTracker.Sample) one;
                PercentileTracker.Sample sample2 = (PercentileTracker.Sample) another;
                return sample1.index - sample2.index;
        }
    }
}
