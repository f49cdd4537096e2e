/*
 * Adapts a plain callback to a suspend function type by forwarding each value unchanged.
 */
package unnamed

class StateChangeCollectorLambda(private val callback: (Any?) -> Unit) : suspend (Any?) -> Unit {
    override suspend fun invoke(it: Any?) {
        callback(it)
    }
}
