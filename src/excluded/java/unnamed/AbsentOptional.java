/*
 * Represents a missing value as one shared instance. Asking for the value throws
 * IllegalStateException, isPresent is false, equality is by identity and the hash is a fixed
 * constant.
 */
package unnamed;

public final class AbsentOptional<T> extends Lazy<T> {
    public static final AbsentOptional<Object> INSTANCE = new AbsentOptional<>();

    @Override
    public final T getValue() {
        throw new IllegalStateException("Optional.get() cannot be called on an absent value");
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
