/*
 * Both equals and hashCode throw NullPointerException on every call.
 */
package unnamed;

public final class IdentityOnly {
    @Override
    public final boolean equals(Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
