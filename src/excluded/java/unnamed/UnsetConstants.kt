/*
 * Shared constants: integer zero, and a pair of NaN floats packed into one value by
 * FloatPacking.pack.
 */
package unnamed

object UnsetConstants {
    const val unsetInt = 0

    @JvmField
    val unspecifiedSize = FloatPacking.pack(Float.NaN, Float.NaN)
}
