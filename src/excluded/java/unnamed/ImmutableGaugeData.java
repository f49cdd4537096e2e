/*
 * Value holder for a non-null collection of points, stored as given, whose equality, hash and text
 * are all derived from that collection.
 */
package unnamed;

import java.util.Collection;

public final class ImmutableGaugeData<T extends Measurable> extends GaugeData<T> {
    public final Collection<T> points;

    public ImmutableGaugeData(Collection<T> collection) {
        if (collection == null) {
            throw new NullPointerException("Null points");
        }
        this.points = collection;
    }

    @Override // unnamed.GaugeData
    public final Collection<T> getPoints() {
        return this.points;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof GaugeData) {
            // Equality is by points alone, so two holders with equal collections match.
            return this.points.equals(((ImmutableGaugeData) ((GaugeData) obj)).points);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is the collection's hash XORed with 1000003, consistent with equals comparing
        // only points.
        return this.points.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "ImmutableGaugeData{points=" + String.valueOf(this.points) + "}";
    }
}
