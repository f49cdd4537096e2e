/*
 * A flow collector whose every emit throws the exception it was built with.
 */
package unnamed

class ThrowingFlowCollector(
    private val exception: Throwable,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = throw exception
}
