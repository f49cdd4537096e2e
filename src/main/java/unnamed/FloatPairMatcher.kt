/*
 * Single-method predicate deciding whether two floats match, usable as a lambda.
 */
package unnamed

fun interface FloatPairMatcher {
    fun matches(a: Float, b: Float): Boolean
}
