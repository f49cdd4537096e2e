package unnamed

/**
 * Contract for testing flags against an int mask and for setting a boolean flag.
 */
interface FlagAccessor {
    fun isFlagSet(mask: Int): Boolean
    fun setFlag(flag: Boolean)
}
