/*
 * Declares a read-only list whose add, remove, set, sort and removeAt operations each return a
 * ChainedList, so calls can be chained one after another.
 */
package unnamed

interface ChainedList<E> : List<E>, Collection<E> {
    fun add(index: Int, element: E): ChainedList<E>

    fun add(element: E): ChainedList<E>

    fun addAll(elements: Collection<E>): ChainedList<E>

    fun asMutable(): MutableChainedList

    fun remove(element: E): ChainedList<E>

    fun removeAll(elements: Collection<E>): ChainedList<E>

    fun set(index: Int, element: E): ChainedList<E>

    fun sortedBy(selector: (E) -> Comparable<*>?): ChainedList<E>

    fun removeAt(index: Int): ChainedList<E>
}
