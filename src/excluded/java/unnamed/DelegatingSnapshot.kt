/*
 * A snapshot that forwards its read set, id, validity, initialization, nested snapshots and root
 * node to its parent, or to the value of Dv2.d.get() when there is no parent. Its read observer
 * combines its own with the parent's, and it reports no write observer.
 */
package unnamed

internal class DelegatingSnapshot(
  val parent: Snapshot2?,
  readObserver: ((Any) -> Unit)?,
  private val propagateCancel: Boolean
) : Snapshot2(0, Cv2.a) {
  private val context: ((Any) -> Unit)? = Dv2.f(
    readObserver,
    parent?.readObserver ?: Dv2.d.get().readObserver,
    false
  )

  private val createdAt: Long = cOm6.l()

  override val readObserver: ((Any) -> Unit)? get() = context
  override val writeObserver: ((Any) -> Unit)? get() = null

  override val readSet: Cv2 get() = delegate().readSet
  override val id: Int get() = delegate().id
  override val isValid: Boolean get() = delegate().isValid

  /**
   * Marks only this snapshot disposed, and disposes the parent as well when propagateCancel is
   * set.
   */
  override fun dispose() {
    disposed = true
    if (propagateCancel) parent?.dispose()
  }

  /** Not supported by this snapshot. */
  override fun apply() {
    FW0.j()
  }

  /** Not supported by this snapshot. */
  override fun close() {
    FW0.j()
  }

  override fun notifyInitialized() {
    delegate().notifyInitialized()
  }

  /**
   * The nested snapshot is taken from the delegate with no observer, then wrapped by Dv2.b with
   * this snapshot's observer combined with the new one.
   */
  override fun takeNestedSnapshot(readObserver: ((Any) -> Unit)?): Snapshot2 =
    Dv2.f(readObserver, context, true).let { observer ->
      Dv2.b(delegate().takeNestedSnapshot(null), observer, true)
    }

  override fun setRootNode(slot: TreeSlot) {
    delegate().setRootNode(slot)
  }

  /**
   * This is resolved on every call, so with no parent each access may reach a different snapshot.
   */
  private fun delegate(): Snapshot2 = parent ?: Dv2.d.get()
}
