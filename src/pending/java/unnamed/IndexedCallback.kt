/*
 * Pairs a start and end index with a callback that yields a CallbackResult.
 */
package unnamed

class IndexedCallback(
    internal val start: Int,
    internal val end: Int,
    internal val callback: () -> CallbackResult
)
