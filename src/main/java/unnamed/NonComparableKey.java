/*
 * Calling equals or hashCode always throws NullPointerException, because throwing null does.
 */
package unnamed;

public final class NonComparableKey {
    @Override
    public final boolean equals(Object o) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
