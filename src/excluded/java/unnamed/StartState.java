/*
 * Immutable value pairing start attributes with a start time in nanoseconds. It is equal to any
 * State whose getters return equal values.
 */
package unnamed;

public final class StartState extends TimedOperation.State {
  public final ExtrasMap startAttributes;
  public final long startTimeNanos;

  public StartState(ExtrasMap startAttributes, long startTimeNanos) {
    this.startAttributes = startAttributes;
    this.startTimeNanos = startTimeNanos;
  }

  @Override
  public final AttributeMap getStartAttributes() {
    return this.startAttributes;
  }

  @Override
  public final long getStartTimeNanos() {
    return this.startTimeNanos;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof TimedOperation.State) {
      TimedOperation.State other = (TimedOperation.State) obj;
      // Comparing through the getters lets other State implementations match. startAttributes must
      // be non-null for this and for hashCode.
      return this.startAttributes.equals(other.getStartAttributes())
          && this.startTimeNanos == other.getStartTimeNanos();
    }
    return false;
  }

  @Override
  public final int hashCode() {
    long l = this.startTimeNanos;
    // Folds the long into an int by XORing its high and low halves, so 5 stays 5. It then mixes
    // that with the attributes hash using the multiplier 1000003.
    return ((this.startAttributes.hashCode() ^ 1000003) * 1000003) ^ ((int) (l ^ (l >>> 32)));
  }

  @Override
  public final String toString() {
    StringBuilder builder =
        new StringBuilder("State{startAttributes=")
            .append(this.startAttributes)
            .append(", startTimeNanos=");
    return HashHelper.appendKey(this.startTimeNanos, "}", builder);
  }
}
