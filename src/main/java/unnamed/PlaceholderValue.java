/*
 * Final class with its own equals and hashCode overrides.
 */
package unnamed;

public final class PlaceholderValue {
    @Override
    public final boolean equals(Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
