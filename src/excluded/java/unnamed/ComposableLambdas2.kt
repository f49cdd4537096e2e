/*
 * Keeps a holder around ComposableLambdaTemplate.instance; the holder built in init is not stored.
 */
package unnamed

object ComposableLambdas2 {
    val lambda = ComposableLambdaHolder(false, 997835932, ComposableLambdaTemplate.instance)

    init {
        ComposableLambdaHolder(false, 2105616367, ComposableLambdaWrapper.instance)
    }
}
