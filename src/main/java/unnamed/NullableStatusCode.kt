/*
 * Wraps an Int status code without boxing, where -1 prints as NONE and 500 to 599 count as server
 * errors.
 */
package unnamed

@JvmInline
value class NullableStatusCode(val value: Int) {
    val isServerError: Boolean
        get() = this.value in 500..599

    override fun toString(): String {
        return when (value) {
            -1 -> "NONE"
            else -> value.toString()
        }
    }
}
