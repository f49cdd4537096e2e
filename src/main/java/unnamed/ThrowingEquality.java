package unnamed;

/**
 * Instances do not support equality or hashing; both always throw.
 */
public final class ThrowingEquality {

    @Override
    public final boolean equals(Object other) {
        // throw null raises NullPointerException, so instances cannot be kept in hash-based
        // collections.
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
