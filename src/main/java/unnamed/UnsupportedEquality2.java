package unnamed;

public final class UnsupportedEquality2 {

    // Instances are not meant to be compared or hashed.
    @Override
    public final boolean equals(Object that) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
