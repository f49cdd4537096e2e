package unnamed;

/**
 * Instances can't be compared or used as hash keys, because both equals and hashCode throw.
 */
public final class NullEqualityStub {

    @Override
    public final boolean equals(Object obj) {
        // Always fails with a NullPointerException.
        throw null;
    }

    @Override
    public final int hashCode() {
        // Always fails with a NullPointerException.
        throw null;
    }
}
