/*
 * A suspending collector function whose invoke does nothing and returns at once.
 */
package unnamed

class CachedInLambda() : suspend (FlowCollector<*>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<*>) {
    }
}
