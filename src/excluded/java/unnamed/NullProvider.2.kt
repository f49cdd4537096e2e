package unnamed

/**
 * Returning Nothing? means null is the only possible value.
 */
object NullProvider : () -> Nothing? {
    override fun invoke() = null
}
