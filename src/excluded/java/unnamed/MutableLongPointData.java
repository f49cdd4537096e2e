/*
 * Holds one reusable long measurement point: the value, start and end timestamps in nanoseconds,
 * attributes and exemplars, all overwritten in place through set or copyFrom. Equality and hashing
 * cover all five fields. Because equals accepts any LongValue, a mutable instance can equal
 * another implementation that holds the same data.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class MutableLongPointData implements LongValue {
    public long startEpochNanos;

    public long epochNanos;

    /**
     * Defaults to an empty attribute map and an empty exemplar list, so the getters and hashCode
     * work before the first set.
     */
    public AttributeMap attributes = AttributeMaps.EMPTY;

    public long value;

    public List<ValueProvider> exemplars = Collections.emptyList();

    @Override
    public final AttributeMap getAttributes() {
        return this.attributes;
    }

    @Override
    public final long getEpochNanos() {
        return this.epochNanos;
    }

    @Override
    public final long getStartEpochNanos() {
        return this.startEpochNanos;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof LongValue)) {
            return false;
        }

        // Compares the value and both timestamps first, then the attributes and exemplars with the
        // null-tolerant Objects.equals.
        return this.value == ((LongValue)object).getValue() && this.startEpochNanos == ((LongValue)object).getStartEpochNanos() && this.epochNanos == ((LongValue)object).getEpochNanos() && Objects.equals(this.attributes, ((LongValue)object).getAttributes()) && Objects.equals(this.exemplars, ((LongValue)object).getExemplars());
    }

    @Override
    public final long getValue() {
        return this.value;
    }

    @Override
    public final List<ValueProvider> getExemplars() {
        return this.exemplars;
    }

    @Override
    public final int hashCode() {
        long start = this.startEpochNanos;
        long epoch = this.epochNanos;
        // Chains the fields with the multiplier 1000003, folding each long into an int by XOR of
        // its high and low halves; for example, 1L<<32 folds to 1.
        int hash = ((((int) (start ^ start >>> 32) ^ 1000003) * 1000003 ^ (int) (epoch ^ epoch >>> 32)) * 1000003 ^ this.attributes.hashCode())
                * 1000003;
        long value = this.value;
        return this.exemplars.hashCode() ^ (hash ^ (int) (value >>> 32 ^ value)) * 1000003;
    }

    /**
     * Stores the given attribute map and exemplar list by reference, without copying them.
     */
    public final void set(long startEpochNanos, long epochNanos, AttributeMap attributes, long value, List<ValueProvider> exemplars) {
        this.startEpochNanos = startEpochNanos;
        this.epochNanos = epochNanos;
        this.attributes = attributes;
        this.value = value;
        this.exemplars = exemplars;
    }

    public final void copyFrom(LongValue longValue) {
        this.set(longValue.getStartEpochNanos(), longValue.getEpochNanos(), longValue.getAttributes(), longValue.getValue(), longValue.getExemplars());
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("MutableLongPointData{value=");
        stringBuilder.append(this.value);
        stringBuilder.append(", startEpochNanos=");
        stringBuilder.append(this.startEpochNanos);
        stringBuilder.append(", epochNanos=");
        stringBuilder.append(this.epochNanos);
        stringBuilder.append(", attributes=");
        stringBuilder.append(this.attributes);
        stringBuilder.append(", exemplars=");
        return StringUtil.appendAndFinish(stringBuilder, this.exemplars, '}');
    }
}
