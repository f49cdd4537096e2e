/*
 * Disposable whose dispose does nothing, for callers that require one.
 */
package unnamed

class NoOpDisposable2 : Disposable {
    override fun dispose() {}
}
