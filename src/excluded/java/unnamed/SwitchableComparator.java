/*
 * A Comparator whose ordering depends on the kind chosen at construction. Kind 0 compares lists of
 * TrackRanking.Format as groups, and any other kind compares androidx.media3.ui.cOm6.com9 values
 * field by field. Both branches cast their arguments without checks, so passing the wrong type for
 * the kind throws ClassCastException.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

// Implements Comparator and switches behavior on kind for compare()
public final class SwitchableComparator implements Comparator {
    /**
     * 0 selects the format-group ordering; any other value selects the com9 ordering.
     */
    public final int kind;

    public SwitchableComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (kind) {
            case 0: {
                List<TrackRanking.Format> formatsGroupA = (List<TrackRanking.Format>) o1;
                List<TrackRanking.Format> formatsGroupB = (List<TrackRanking.Format>) o2;
                // Each group is represented by its largest member under ValueComparator(1), so an
                // empty list makes Collections.max throw NoSuchElementException.
                TrackRanking.Format maxA = (TrackRanking.Format) Collections.max(formatsGroupA, new ValueComparator(1));
                TrackRanking.Format maxB = (TrackRanking.Format) Collections.max(formatsGroupB, new ValueComparator(1));
                // The chain breaks ties in order: first compareBy on the two representatives, then
                // group size, where the larger group compares greater, then each group's largest
                // member under PriorityComparator(1).
                return CompareChain.Step.of(TrackRanking.Format.compareBy(maxA, maxB))
                        .compare(formatsGroupA.size(), formatsGroupB.size())
                        .compare((TrackRanking.Format) Collections.max(formatsGroupA, new PriorityComparator(1)),
                                (TrackRanking.Format) Collections.max(formatsGroupB, new PriorityComparator(1)),
                                new PriorityComparator(1))
                        .result();
            }
            default: {
                androidx.media3.ui.cOm6.com9 a = (androidx.media3.ui.cOm6.com9) o1;
                androidx.media3.ui.cOm6.com9 b = (androidx.media3.ui.cOm6.com9) o2;

                // Arguments are swapped here, so larger Code values sort first, e.g. Code 5 comes
                // before Code 2.
                int seedCmp = Integer.compare(b.Code, a.Code);
                if (seedCmp != 0) return seedCmp;

                // Ties on Code fall back to ascending Z, then ascending L.
                int fourCcCmp = a.Z.compareTo(b.Z);
                if (fourCcCmp != 0) return fourCcCmp;

                return a.L.compareTo(b.L);
            }
        }
    }
}
