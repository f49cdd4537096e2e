package unnamed

import kotlin.ranges.ClosedFloatingPointRange

/**
 * Represents a range of floating-point numbers. Both ends of the range are inclusive.
 */
private class FloatRange
/**
 * Creates a range from the specified [start] value and [endInclusive] value.
 */(override val start: Float, override val endInclusive: Float) : ClosedFloatingPointRange<Float> {
   override fun lessThanOrEquals(a: Float, b: Float): Boolean = a <= b

   // All empty ranges are equal whatever their bounds; for example, 2.0..1.0 equals 5.0..3.0.
   override fun equals(other: Any?): Boolean =
      other is FloatRange && (isEmpty() && other.isEmpty() || start == other.start && endInclusive == other.endInclusive)

   // Empty ranges all hash to -1 so that hashing agrees with equals.
   override fun hashCode(): Int = if (isEmpty()) -1 else (31 * start.hashCode() + endInclusive.hashCode())

   override fun toString(): String = "$start..$endInclusive"
}
