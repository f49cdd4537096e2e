package unnamed

public data class IndexedValue2<out T> (
    /** the index of [value] */
    public val index: Int,
    /** the value */
    public val value: T
) {
    /**
     * Prints as IndexedValue, without the 2, so output reads like the standard type.
     */
    override fun toString(): String = "IndexedValue(index=$index, value=$value)"
}
