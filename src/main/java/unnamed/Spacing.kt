/*
 * Named float spacing values for zero, one, six and eight.
 */
package unnamed

object Spacing {
    const val ZERO = 0F
    const val ONE = 1F
    const val SIX = 6F
    const val EIGHT = 8F
}
