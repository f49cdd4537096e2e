/*
 * Overrides equality and hashing so that each call throws a NullPointerException.
 */
package unnamed;

public final class UnsupportedValue2 {
    @Override
    public final boolean equals(final Object o) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
