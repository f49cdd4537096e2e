/*
 * Abstract sized, indexed and iterable list whose subclasses also bind the item at a position to
 * an ItemTarget.
 */
package unnamed

abstract class TypedClientAlert<T> : Iterable<T> {

    abstract val size: Int

    abstract operator fun get(index: Int): T

    abstract override fun iterator(): Iterator<T>

    abstract fun bind(position: Int, target: ItemTarget)
}
