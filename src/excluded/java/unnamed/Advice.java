/*
 * Immutable value holding a list of bucket boundaries and a list of metric attributes, exposed
 * through the Measurements getters. Equality and hashing are value-based over both lists, and a
 * nested Builder carries the same two fields as public mutable state.
 */
package unnamed;

import java.util.List;

public final class Advice
        extends Measurements {
    public final List<Double> boundaries;
    public final List<MetricAttribute<?>> attributes;

    public Advice(List boundaries, List attributes) {
        this.boundaries = boundaries;
        this.attributes = attributes;
    }

    @Override
    public final List<MetricAttribute<?>> getSeries() {
        return this.attributes;
    }

    @Override
    public final List<Double> getBoundaries() {
        return this.boundaries;
    }

    /**
     * Equal to any Measurements, not only another Advice, whose getBoundaries() and getSeries()
     * equal this object's lists; two null lists count as equal.
     */
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof Measurements) {
            Measurements other = (Measurements) object;
            if (this.boundaries == null ? other.getBoundaries() == null : this.boundaries.equals(other.getBoundaries())) {
                List list = this.attributes;
                return list == null ? other.getSeries() == null : list.equals(other.getSeries());
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        // A null list contributes 0, so an Advice with both lists null still gets a fixed,
        // non-zero-based hash.
        int boundariesHash = this.boundaries == null ? 0 : this.boundaries.hashCode();
        int attributesHash = this.attributes == null ? 0 : this.attributes.hashCode();
        // Mixes the two list hashes with the constant 1000003, so swapping which list holds which
        // values usually changes the result.
        return (boundariesHash ^ 1000003) * 1000003 ^ attributesHash;
    }

    public final String toString() {
        return "Advice{explicitBucketBoundaries=" + this.boundaries + ", attributes=" + this.attributes + "}";
    }

    public static final class Builder
            extends Measurements.Variant {
        public List<Double> boundaries;
        public List<MetricAttribute<?>> attributes;
    }

}
