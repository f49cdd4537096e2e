/*
 * Pairs a sink, which binds to a ReadOnlySet and compares two values, with that set. The set
 * offers a read-only Collection view backed by a LinkedHashSet, and its add, remove and clear are
 * plain methods rather than MutableCollection overrides.
 */
package unnamed

interface SetSink {

  fun bind(store: ReadOnlySet)

  fun matches(left: Any?, right: Any?): Boolean

  class ReadOnlySet(i: Int) : Collection<Any?> {

    /**
     * Iteration follows insertion order. add returns false for an element already present,
     * including a repeated null.
     */
    val items: MutableSet<Any?> = LinkedHashSet()

    override val size: Int
      get() = items.size

    override fun contains(element: Any?): Boolean {
      return items.contains(element)
    }

    override fun containsAll(elements: Collection<Any?>): Boolean {
      return items.containsAll(elements)
    }

    override fun isEmpty(): Boolean {
      return items.isEmpty()
    }

    override fun iterator(): Iterator<Any?> {
      return items.iterator()
    }

    fun add(element: Any?): Boolean {
      return items.add(element)
    }

    fun clear() {
      items.clear()
    }

    fun remove(element: Any?): Boolean {
      return items.remove(element)
    }

    fun removeAll(elements: Collection<Any?>): Boolean {
      return items.removeAll(elements)
    }

    fun retainAll(elements: Collection<Any?>): Boolean {
      return items.retainAll(elements)
    }
  }

}
