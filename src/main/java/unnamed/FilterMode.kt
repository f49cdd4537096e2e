/*
 * Wraps an Int as a filter mode, with None, All, Weight and Style for 0 through 3, and prints the
 * mode's name.
 */
package unnamed

@Suppress("NOTHING_TO_INLINE")
inline class FilterMode(val value: Int) {
    companion object {
        inline val None: FilterMode get() = FilterMode(0)
        inline val All: FilterMode get() = FilterMode(1)
        inline val Weight: FilterMode get() = FilterMode(2)
        inline val Style: FilterMode get() = FilterMode(3)

        /**
         * Any other value, such as FilterMode(7), names itself Invalid.
         */
        inline fun nameOf(mode : FilterMode) : String = when(mode) {
            None -> "None"
            All -> "All"
            Weight -> "Weight"
            Style -> "Style"
            else -> "Invalid"
        }
    }

    override fun toString(): String {
        return nameOf(this)
    }
}
