/*
 * Singleton handle whose dispose does nothing, which has no parent and answers false to child
 * cancellation.
 */
package unnamed

object NonDisposableHandle : DisposableResource, ParentChildHandle {
  override fun dispose() {}

  override val parent: ParentTask?
    get() = null

  override fun childCancelled(cause: Throwable): Boolean = false

  override fun toString(): String = "NonDisposableHandle"
}
