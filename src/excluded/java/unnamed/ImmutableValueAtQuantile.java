/*
 * Immutable pair of a quantile and the value at that quantile. Equality and hashing use the exact
 * bit patterns of both doubles.
 */
package unnamed;

public final class ImmutableValueAtQuantile extends ValueAtQuantile {
    public final double quantile;
    public final double value;

    public ImmutableValueAtQuantile(double d, double d2) {
        this.quantile = d;
        this.value = d2;
    }

    @Override
    public final double getQuantile() {
        return this.quantile;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ValueAtQuantile)) {
            return false;
        }
        ValueAtQuantile valueAtQuantile = (ValueAtQuantile) obj;
        // Comparing doubleToLongBits rather than using == makes NaN equal to NaN and keeps 0.0 and
        // -0.0 apart. This matches what hashCode sees.
        return Double.doubleToLongBits(this.quantile) == Double.doubleToLongBits(((ImmutableValueAtQuantile) valueAtQuantile).quantile) && Double.doubleToLongBits(this.value) == Double.doubleToLongBits(((ImmutableValueAtQuantile) valueAtQuantile).value);
    }

    @Override
    public final double getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        double d = this.quantile;
        long doubleToLongBits = Double.doubleToLongBits(d);
        // Each double becomes an int by XOR-ing the two halves of its bits. The quantile's int is
        // XOR-ed with 1000003 and multiplied by 1000003, and then the value's int is XOR-ed in.
        int hash = ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)) ^ 1000003) * 1000003;
        double d2 = this.value;
        long valueBits = Double.doubleToLongBits(d2);
        return ((int) (valueBits ^ (valueBits >>> 32))) ^ hash;
    }

    @Override
    public final String toString() {
        return "ImmutableValueAtQuantile{quantile=" + this.quantile + ", value=" + this.value + "}";
    }
}
