/*
 * Always-present variant of Lazy: it reports true from isPresent, returns the held value, and
 * compares, hashes and prints by that value.
 */
package unnamed;

/**
 * Holder for a value that is present.
 */
public final class Present<T> extends Lazy<T> {
    public final T value;

    public Present(T value) {
        this.value = value;
    }

    @Override
    public final boolean isPresent() {
        return true;
    }

    @Override
    public final T getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Present) {
            Present present = (Present) obj;
            // The held value must be non-null for equals and hashCode, which call methods on it
            // directly.
            return this.value.equals(present.value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode() + 1502476572;
    }

    @Override
    public final String toString() {
        String str = String.valueOf(this.value);
        // 13 is the length of "Optional.of(" (12) plus ")", sizing the builder exactly.
        return new StringBuilder(str.length() + 13).append("Optional.of(").append(str).append(")").toString();
    }

}
