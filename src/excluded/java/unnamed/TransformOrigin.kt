package unnamed

// Two floats packed into one long: the first in the high 32 bits, the second in the low 32 bits.
@JvmInline
value class TransformOrigin internal constructor(val packedValue: Long) {
    val fractionX: Float
        get() = Float.fromBits((packedValue shr 32).toInt())

    val fractionY: Float
        get() = Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())

    companion object {
        // Fractions of 0.5 on both axes put the origin in the middle.
        val Center = cOm6.F(0.5f, 0.5f)
    }
}
