/*
 * Holds only final overrides of Object's equals and hashCode, with no fields to compare or hash.
 */
package unnamed;

public final class EqualityStub {
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        throw null;
    }
}
