/*
 * Holds one shared composable lambda wrapping ComposeCacheContent, which emits nothing.
 */
package unnamed

internal object ComposeCache {

    val composableLambda = ComposableLambdaHolder(
        false, -1_092_249_270, ComposeCacheContent)
}
