package unnamed;

// Both methods always throw a NullPointerException.
public final class StubValue {
    /**
     * Any use as a hash key or in equality checks therefore fails.
     */
    @Override
    public final boolean equals(Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
