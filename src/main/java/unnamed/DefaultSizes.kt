/*
 * Holds the 40f default size under two names with equal values.
 */
package unnamed

internal object DefaultSizes {
    val DEFAULT_SIZE = 40f
    val DEFAULT_SIZE_COPY = DEFAULT_SIZE
}
