/*
 * Immutable StateValueHolder that wraps a double and reports ValueType.DOUBLE. Equality and
 * hashing go through boxed Double semantics, so NaN equals NaN and 0.0 differs from -0.0.
 */
package unnamed;

public final class DoubleValue2 implements StateValueHolder {
    public final double value;

    public DoubleValue2(double d) {
        this.value = Double.valueOf(d).doubleValue();
    }

    @Override
    public final ValueType getTypeInfo() {
        return ValueType.DOUBLE;
    }

    @Override
    public final String getName() {
        return String.valueOf(this.value);
    }

    @Override
    public final boolean equals(Object o) {
        // Equal to any StateValueHolder, not just a DoubleValue2, whose getValue is an equal
        // Double. A holder that returns Integer 1 is not equal to 1.0.
        return this == o || ((o instanceof StateValueHolder) && Double.valueOf(this.value).equals(((StateValueHolder) o).getValue()));
    }

    @Override
    public final Object getValue() {
        return Double.valueOf(this.value);
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "ValueDouble{" + String.valueOf(this.value) + "}";
    }
}
