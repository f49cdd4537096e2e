package unnamed

/**
 * Holds one float constant, built once from its raw bits.
 */
object HalfConstants {
    // 0.5f
    @JvmField
    val HALF: Float

    init {
        1.0f.toRawBits()
        (-1.0f).toRawBits()
        HALF = Float.fromBits(0x3F000000)
    }
}
