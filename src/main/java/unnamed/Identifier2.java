/*
 * Value wrapper whose equality and hash follow the held object. value must be non-null, because
 * equals and hashCode call methods on it.
 */
package unnamed;

public final class Identifier2 extends Source {

    public final Object value;

    public Identifier2(Object value) {
        this.value = value;
    }

    @Override
    public final Object get() {
        return this.value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof Source) {
            // Matches any Source whose get result equals value, not only another Identifier2.
            return this.value.equals(((Source) o).get());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XOR with 1000003 keeps this hash different from the value's own hash.
        return this.value.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "Identifier{value=" + this.value + "}";
    }
}
