/*
 * Packs two Float velocity components into one Long, with x's raw bits in the high 32 bits and y's
 * in the low 32. Every operator unpacks, computes each axis on its own, and repacks, so no objects
 * are allocated.
 */
package unnamed

/**
 * A two dimensional velocity on the x and y axis in pixels per second.
 */
@JvmInline
value class VelocityPx(val packedValue: Long) {

    val x: Float
        get() = Float.fromBits((packedValue shr 32).toInt())

    val y: Float
        get() = Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())

    fun copy(x: Float = this.x, y: Float = this.y): VelocityPx =
        VelocityPx((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL))

    operator fun times(operand: Float): VelocityPx {
        val x = this.x * operand
        val y = this.y * operand
        return VelocityPx((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL))
    }

    operator fun plus(other: VelocityPx): VelocityPx {
        // Addition is done per axis, so (1, 2) + (3, 4) packs (4, 6).
        val x = other.x + this.x
        val y = other.y + this.y
        return VelocityPx((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL))
    }

    operator fun minus(other: VelocityPx): VelocityPx {
        val x = this.x - other.x
        val y = this.y - other.y
        return VelocityPx((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL))
    }

    override fun toString(): String = "($x, $y) px/sec"
}
