/*
 * Merges a scope and a continuation by delegation. f forwards to the continuation's k with false
 * as the second argument.
 */
package unnamed

internal class CancellableContinuationWrapper<T>(
    scope: uZ,
    private val continuation: ox,
) : es2<T>, uZ by scope, Cl2<T> by continuation {
    override fun f(cause: Throwable?): Boolean = continuation.k(cause, false)
}
