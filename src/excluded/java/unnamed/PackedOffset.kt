/*
 * Packs a 2D float offset into one Long, with the raw bits of x in the upper 32 bits and the raw
 * bits of y in the lower 32. Each operator unpacks both components, computes in Float and packs
 * the result again.
 */
package unnamed

import kotlin.math.sqrt

@JvmInline
value class PackedOffset(val packedValue: Long) {

    val x: Float inline get() = Float.fromBits((packedValue shr 32).toInt()) // x-component is in the upper 32 bits
    val y: Float inline get() = Float.fromBits(packedValue.toInt()) // y-component is in the lower 32 bits

    // Tests both components against the NaN range at once through their magnitude bits
    fun isValid(): Boolean {
        // Clears both sign bits, so each half keeps only its exponent and mantissa.
        val magnitude = packedValue and 0x7fffffff7fffffffL
        return (magnitude.inv() and (magnitude - 9187343246269874177L) and -9223372034707292160L) == -9223372034707292160L
    }

    fun copy(x: Float = this.x, y: Float = this.y): PackedOffset {
        // y's bits are masked to 32 because toLong sign-extends; y = -1f has raw bits 0xBF800000,
        // which would otherwise set every upper bit and corrupt x.
        return PackedOffset((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))
    }

    fun getDistance(): Float = sqrt(y * y + x * x)

    operator fun minus(other: PackedOffset): PackedOffset {
        val dx = x - other.x
        val dy = y - other.y
        return PackedOffset((dx.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xffffffffL))
    }

    operator fun plus(other: PackedOffset): PackedOffset {
        val sumX = other.x + x
        val sumY = other.y + y
        return PackedOffset((sumY.toRawBits().toLong() and 0xffffffffL) or (sumX.toRawBits().toLong() shl 32))
    }

    operator fun times(operand: Float): PackedOffset {
        val scaledX = x * operand
        val scaledY = y * operand
        return PackedOffset((scaledX.toRawBits().toLong() shl 32) or (scaledY.toRawBits().toLong() and 0xffffffffL))
    }

    /**
     * Prints "Offset.Unspecified" whenever MiscUtils.isNotInfinitePacked returns false for the
     * packed value.
     */
    override fun toString(): String = if (MiscUtils.isNotInfinitePacked(packedValue)) "Offset(${x.toFormattedString()}, ${y.toFormattedString()})" else "Offset.Unspecified"
}
