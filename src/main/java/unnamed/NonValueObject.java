/*
 * Final class whose only members are overrides of Object's equals and hashCode.
 */
package unnamed;

public final class NonValueObject {
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        throw null;
    }
}
