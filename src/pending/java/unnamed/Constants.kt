/*
 * Holds shared defaults: constraints from fromMaxSizes and a scroll lambda that does nothing.
 */
package unnamed

internal object Constants {

    val DEFAULT_CONSTRAINTS = fromMaxSizes(0, 0, 15)

    val NoOpLambda: (ScrollScope) -> Unit = { }
}
