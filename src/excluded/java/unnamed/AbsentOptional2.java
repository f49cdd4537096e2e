/*
 * Represents the one shared absent value: get throws, orEmpty yields an empty string, isPresent is
 * false, and equality is by identity, so only INSTANCE equals itself.
 */
package unnamed;

public final class AbsentOptional2 extends NonNullOptional {
    public static final AbsentOptional2 INSTANCE = new AbsentOptional2();

    @Override
    public final Object get() {
        throw new IllegalStateException("Optional.get() cannot be called on an absent value");
    }

    @Override
    public final Object orEmpty() {
        // Unlike get, this gives a fallback instead of throwing.
        return "";
    }

    @Override
    public final boolean isPresent() {
        return false;
    }

    @Override
    public final boolean equals(Object object) {
        return object == this;
    }

    @Override
    public final int hashCode() {
        return 2040732332;
    }

    @Override
    public final String toString() {
        return "Optional.absent()";
    }
}
