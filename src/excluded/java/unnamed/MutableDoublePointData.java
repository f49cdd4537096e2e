/*
 * Mutable double-valued data point, meant to be overwritten in place through update or copyFrom
 * rather than rebuilt. Equality and hashing cover all five fields, and equals accepts any
 * DoubleValue by reading its getters.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class MutableDoublePointData implements DoubleValue {
    public long startEpochNanos;
    public long epochNanos;
    public AttributeMap attributes;
    public double value;
    public List<Exemplar> exemplars;

    public MutableDoublePointData() {
        // Starts with empty attributes and exemplars, so the getters, equals and hashCode work
        // before the first update.
        this.attributes = AttributeMaps.EMPTY;
        this.exemplars = Collections.emptyList();
    }

    @Override
    public long getStartEpochNanos() {
        return this.startEpochNanos;
    }

    @Override
    public long getEpochNanos() {
        return this.epochNanos;
    }

    @Override
    public AttributeMap getAttributes() {
        return this.attributes;
    }

    @Override
    public double getValue() {
        return this.value;
    }

    @Override
    public List<Exemplar> getExemplars() {
        return this.exemplars;
    }

    /**
     * Stores the given references as they are, so a list passed here is shared, not copied.
     */
    public void update(
            long startEpochNanos,
            long epochNanos,
            AttributeMap attributes,
            double value,
            List<Exemplar> exemplars) {
        this.startEpochNanos = startEpochNanos;
        this.epochNanos = epochNanos;
        this.attributes = attributes;
        this.value = value;
        this.exemplars = exemplars;
    }

    public void copyFrom(DoubleValue other) {
        // Reads every field through the other point's getters, so any DoubleValue implementation
        // can be the source.
        this.update(
                other.getStartEpochNanos(),
                other.getEpochNanos(),
                other.getAttributes(),
                other.getValue(),
                other.getExemplars());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DoubleValue)) {
            return false;
        }
        DoubleValue other = (DoubleValue) obj;
        return this.startEpochNanos == other.getStartEpochNanos() &&
                this.epochNanos == other.getEpochNanos() &&
                Double.doubleToLongBits(this.value) == Double.doubleToLongBits(other.getValue()) &&
                Objects.equals(this.attributes, other.getAttributes()) &&
                Objects.equals(this.exemplars, other.getExemplars());
    }

    @Override
    public int hashCode() {
        // Each long is folded to an int by xor-ing its high and low 32 bits.
        int startHash = (int) (this.startEpochNanos ^ this.startEpochNanos >>> 32);
        // Each field is xor-ed in and multiplied by 1000003 in the fixed order start, end,
        // attributes, value bits, exemplars; changing the order changes every hash.
        int h = (startHash ^ 1000003) * 1000003;
        long j = this.epochNanos;
        return ((((((h ^ ((int) (j ^ j >>> 32))) * 1000003) ^ this.attributes.hashCode()) * 1000003) ^
                (int) (Double.doubleToLongBits(value) >>> 32 ^ Double.doubleToLongBits(value))) * 1000003) ^
                this.exemplars.hashCode();
    }

    @Override
    public String toString() {
        return StringBuilders.finish(new StringBuilder("MutableDoublePointData{startEpochNanos=").append(startEpochNanos)
                .append(", epochNanos=").append(epochNanos)
                .append(", attributes=").append(attributes)
                .append(", value=").append(value)
                .append(", exemplars="), exemplars, '}');
    }

}
