package unnamed

/**
 * Functional interface (callback) for a [Float] to [Float] transform.
 */
fun interface FloatTransform {
    /**
     * As a fun interface, it accepts a Kotlin lambda through SAM conversion.
     */
    fun transform(value: Float): Float
}
