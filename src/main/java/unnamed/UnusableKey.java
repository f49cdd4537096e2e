package unnamed;

// Instances cannot be compared or hashed.
public final class UnusableKey {
/**
 * throw null raises a NullPointerException on every call.
 */
@Override public final boolean equals(Object o) {
      throw null;
      }
@Override public final int hashCode() {
      throw null;
}
}
