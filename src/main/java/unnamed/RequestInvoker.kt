/*
 * Callable that returns a ReduxStore when invoked with no arguments.
 */
package unnamed

interface RequestInvoker {
    operator fun invoke(): ReduxStore<*, *>
}
