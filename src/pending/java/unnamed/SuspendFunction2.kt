/*
 * A single suspending operation that takes an InvokeBlockLambda and returns a T.
 */
package unnamed

interface SuspendFunction2<T> {

    suspend fun execute(input: InvokeBlockLambda): T
}
