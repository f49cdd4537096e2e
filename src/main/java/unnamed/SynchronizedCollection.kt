/*
 * Wraps a mutable list so each collection operation runs inside synchronized on one lock object,
 * either the one passed in or the wrapper itself. Callers that synchronize on the same lock can
 * group several calls into one atomic step.
 */
package unnamed

open class SynchronizedCollection<E>(
      mutex: Any?,
      del: MutableList<E>
) : MutableCollection<E> {

  /**
   * Every read and write goes through this list, so any other reference to it bypasses the lock.
   */
  private val delegate: MutableList<E> = del

  // Without an explicit lock object the collection locks on itself.
  private val mutex: Any = mutex ?: this

  override val size: Int get() = synchronized(mutex) { delegate.size }

  override fun contains(element: E): Boolean = synchronized(mutex) { delegate.contains(element) }

  override fun containsAll(elements: Collection<@UnsafeVariance E>): Boolean =
    synchronized(mutex) { delegate.containsAll(elements) }

  override fun isEmpty(): Boolean = synchronized(mutex) { delegate.isEmpty() }

  /**
   * Only the creation of the iterator is locked here; SynchronizedIterator receives the same mutex
   * for its later steps.
   */
  override fun iterator(): MutableIterator<E> = synchronized(mutex) {
    SynchronizedIterator(mutex, delegate.iterator())
  }

  override fun add(element: @UnsafeVariance E): Boolean = synchronized(mutex) { delegate.add(element) }

  override fun addAll(elements: Collection<@UnsafeVariance E>): Boolean = synchronized(mutex) {
    delegate.addAll(elements)
  }

  override fun clear() { synchronized(mutex) { delegate.clear() } }

  override fun remove(element: @UnsafeVariance E): Boolean = synchronized(mutex) { delegate.remove(element) }

  override fun removeAll(elements: Collection<@UnsafeVariance E>): Boolean = synchronized(mutex) {
    delegate.removeAll(elements)
  }

  override fun retainAll(elements: Collection<@UnsafeVariance E>): Boolean = synchronized(mutex) {
    delegate.retainAll(elements)
  }
}
