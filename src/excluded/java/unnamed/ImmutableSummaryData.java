/*
 * Value holder for a non-null list of summary points, with equality, hashing and a string form
 * derived from that list.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class ImmutableSummaryData
        extends SummaryData {
    public final List points;

    public ImmutableSummaryData(List list) {
        // Rejects null at construction so equals and hashCode can dereference points without
        // checks.
        if (list == null) {
            throw new NullPointerException("Null points");
        }
        this.points = list;
    }

    @Override
    public final Collection<SummaryPoint> getPoints() {
        return this.points;
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof SummaryData) {
            List list = ((ImmutableSummaryData) object).points;
            return this.points.equals(list);
        }
        return false;
    }

    public final int hashCode() {
        // For example, an empty list has hash 1, so the result is 1 ^ 1000003 = 1000002.
        return this.points.hashCode() ^ 1000003;
    }

    public final String toString() {
        return "ImmutableSummaryData{points=" + this.points + "}";
    }
}
