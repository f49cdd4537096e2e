package unnamed

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign

class FontScaleConverter(
  val fromSpValues: FloatArray,
  val toDpValues: FloatArray
) : FontScaler {

  /** Creates a nonlinear relationship between the two given lists of sp and dp values.  */
  init {
    // Both arrays are indexed in parallel, and interpolate reads index 0 and the last index, so
    // they must be non-empty and the same length. fromSpValues must be sorted ascending for
    // binarySearch.
    require(!(fromSpValues.size != toDpValues.size || fromSpValues.isEmpty())) {
      "Array lengths must match and be nonzero"
    }
  }

  override fun toSp(dp: Float): Float {
    return Interpolator2.interpolate(dp, toDpValues, fromSpValues)
  }

  override fun toDp(sp: Float): Float {
    return Interpolator2.interpolate(sp, fromSpValues, toDpValues)
  }

  override fun equals(o: Any?): Boolean {
    if (this === o) {
      return true
    }
    if (o == null || o !is FontScaleConverter) {
      return false
    }
    val that =
      o
    // Equality and hashCode use array contents, so two converters built from equal tables are
    // equal.
    return fromSpValues.contentEquals(that.fromSpValues) &&
      toDpValues.contentEquals(that.toDpValues)
  }

  override fun hashCode(): Int {
    var result =
      fromSpValues.contentHashCode()
    result = 31 * result + toDpValues.contentHashCode()
    return result
  }

  override fun toString(): String {
    return "FontScaleConverter" +
      "{fromSpValues=" +
      fromSpValues.contentToString() +
      ", toDpValues=" +
      toDpValues.contentToString() +
      '}'
  }

  /** Maps values between two parallel arrays of sample points by linear interpolation.  */
  object Interpolator2 {
    /**
     * Finds where the absolute source value lies in [interpolateFrom] and returns the matching
     * value from [interpolateTo], interpolating linearly between the two nearest entries.
     */
    @JvmStatic
    fun interpolate(
      value: Float,
      interpolateFrom: FloatArray, interpolateTo: FloatArray
    ): Float {
      // Negative values mirror positive ones: result(-x) = -result(x)
      val valueAbs =
        abs(value.toDouble()).toFloat()
      val totalSign = sign(value)
      var isSmallExactMatch =
        interpolateFrom.binarySearch(valueAbs)
      val result: Float
      // An exact hit returns the paired value with the input's sign. A zero input gives 0.
      if (isSmallExactMatch >= 0) {
        result = totalSign * interpolateTo.get(isSmallExactMatch)
      } else {
        // Interpolate between the two closest values
        isSmallExactMatch++
        val startIndex = -isSmallExactMatch - 1
        // startIndex is the last entry below valueAbs, or -1 below the first entry. Past the last
        // entry: last pair 100 to 200 and value 150 gives 300.
        if (startIndex >= interpolateFrom.size - 1) {
          // Past the last entry: scale by the ratio of the last pair of values.
          // A zero last source value yields 0.
          val startFrom =
            interpolateFrom.get(interpolateFrom.size - 1)
          val startTo = interpolateTo.get(interpolateFrom.size - 1)

          result = if (startFrom != 0f) startTo / startFrom * value else 0f
        } else {
          val startFrom: Float
          val startTo: Float
          val endFrom: Float
          val endTo: Float
          // Below the first entry the line runs from the origin. First pair 8 to 10 and value 4
          // gives 5.
          if (startIndex == -1) {
            startFrom = 0f
            startTo = 0f
            endFrom = interpolateFrom.get(0)
            endTo = interpolateTo.get(0)
          } else {
            startFrom = interpolateFrom.get(startIndex)
            endFrom = interpolateFrom.get(startIndex + 1)
            startTo = interpolateTo.get(startIndex)
            endTo = interpolateTo.get(startIndex + 1)
          }

          // Equal neighbouring source values would divide by zero, so they take the start value.
          // Example: from [10, 20], to [15, 25], value 14 gives 0.4 and 19; -14 gives -19.
          val howFar = if (startFrom == endFrom) 0f else (valueAbs - startFrom) / (endFrom - startFrom)
          val howFarClamped = max(0.0, min(1.0, howFar.toDouble())).toFloat()
          val diff = (endTo - startTo) * howFarClamped

          result = (diff + startTo) * totalSign
        }
      }
      return result
    }
  }
}
