/*
 * Abstract serializable optional value; of wraps a reference in Present2 after requireNonNull, so
 * passing null throws NullPointerException.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public abstract class NonNullOptional<T> implements Serializable {
    public abstract boolean isPresent();

    public abstract Object get();

    public abstract Object orNull();

    public abstract boolean equals(Object other);

    public abstract int hashCode();

    public static Present2 of(Object reference) {
        return new Present2(Objects.requireNonNull(reference));
    }
}
