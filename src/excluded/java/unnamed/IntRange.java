/*
 * Immutable pair of int bounds copied from a mutable Builder, compared and hashed by both values.
 */
package unnamed;

/**
 * Represents a range of integers.
 */
public final class IntRange {

  /**
   * Builder for {@link IntRange} instances.
   */
  public static final class Builder {

    /** @see IntRange#minValue */
    public int min;
    /** @see IntRange#max */
    public int max;
  }

  /** The minimum allowed value. */
  public final int minValue;

  /** The maximum allowed value. */
  public final int max;

  static {
    // Class loading builds a default range from a fresh Builder, 0 to 0, whose check passes, then
    // discards it.
    Builder builder = new Builder();

    CommonUtils2.checkArgument(builder.min <= builder.max);
    new IntRange(builder);

    BinarySearchUtil.formatInt(0);
    BinarySearchUtil.formatInt(1);
    BinarySearchUtil.formatInt(2);
    BinarySearchUtil.formatInt(3);
  }

  public IntRange(Builder builder) {
    // A null builder throws NullPointerException here.
    builder.getClass();

    minValue = builder.min;
    max = builder.max;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof IntRange)) {
      return false;
    }
    IntRange other = (IntRange) o;
    other.getClass();
    if (minValue != other.minValue || max != other.max || !BinarySearchUtil.areEqual(null, null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: minValue 0 and max 0 give (16337 * 31 + 0) * 31, which is 15699857; larger values
    // may wrap around int.
    int hashCode = minValue + 16337;
    return (((hashCode) * 31) + max) * 31;
  }
}
