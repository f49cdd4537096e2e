/*
 * Disposable whose dispose has an empty body and no effect.
 */
package unnamed

class NoOpDisposable : Disposable {
  override fun dispose() {}
}
