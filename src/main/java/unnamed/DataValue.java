/*
 * Class without fields that overrides both equals and hashCode.
 */
package unnamed;

public final class DataValue {

    @Override
    public final boolean equals(final Object o) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

}
