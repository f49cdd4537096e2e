/*
 * Declares float conversion to and from a Long vector form, and createConverter wraps the
 * converter itself in a FloatThreeWayInterpolator.
 */
package unnamed

interface FloatConverter : VectorConverter<Float> {

    override fun createConverter(r: AnimationSpecSource): ThreeWayInterpolator<Float>{
        return FloatThreeWayInterpolator(this)
    }

    fun fromVectorRaw(vector: Long, binder: Float, c: Float, negative: Float): Float

    fun fromVector(vector: Long, binder: Float, c: Float, negative: Float): Float

    fun toVector(toBeStored: Float, remainder: Float, c: Float): Long

    /**
     * Converts the three values with [toVector] and reads the result back with [fromVector].
     */
    fun roundTrip(
        toBeStored: Float,
        remainder: Float,
        c: Float
    ): Float {
       // toBeStored, remainder and c are passed to fromVector in its binder, c and negative
       // positions.
       return fromVector(
            toVector(toBeStored, remainder, c),
            toBeStored,
            remainder, c
        )
    }
}
