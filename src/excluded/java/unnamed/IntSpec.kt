package unnamed

/**
 * Animation spec that hands its Int [value] to the [VectorizedIntSpec] it creates.
 */
class IntSpec<T>(
    val value: Int = 0
) : SpecBase<T> {
    /**
     * Equality and hash depend only on value, so specs with equal values match whatever T is.
     */
    override operator fun equals(other: Any?) =
        other is IntSpec<*> && other.value == value

    override fun hashCode(): Int {
        return value.hashCode()
    }

    /**
     * The converter is ignored; the vectorized spec receives only value.
     */
    override fun <V : AnimVector> vectorize(
        converter: ValueConverter<T, V>
    ): VectorizedSpec<V> = VectorizedIntSpec(value)
}
