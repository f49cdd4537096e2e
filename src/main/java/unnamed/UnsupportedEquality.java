/*
 * Both equals and hashCode end in throw null, so calling either one raises NullPointerException.
 */
package unnamed;

public final class UnsupportedEquality {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
