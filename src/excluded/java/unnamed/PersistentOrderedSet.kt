/*
 * Keeps an immutable set in insertion order. A persistent hash map stores, for each element, Links
 * to its previous and next elements, and the first and last elements are held directly, with
 * EndOfChain marking a missing neighbour. add appends at the tail and relinks the old last
 * element, while remove drops the entry and splices its neighbours together. Each change returns a
 * new set.
 */
package unnamed

/**
 * Immutable set that keeps insertion order: every element maps to [Links]
 * pointing at its neighbours, and each change returns a new set.
 */
@Suppress("UNCHECKED_CAST")
class PersistentOrderedSet<E>(
    val firstElement: Any?,
    val lastElement: Any?,
    val hashMap: PersistentHashMap<E, Links>,
) : AbstractSet<E>(), PersistentSet<E> {

    override fun add(element: E): PersistentOrderedSet<E> {
        // Re-adding an element returns this set, so the element keeps its old position.
        if (hashMap.containsKey(element)) {
            return this
        }
        if (isEmpty()) {
            val newMap = hashMap.put(element, Links())
            return PersistentOrderedSet(element, element, newMap)
        }
        // Adding c to [a, b] rewrites b as (a, c) and stores c as (b, EndOfChain).
        val last = lastElement as E
        val lastLinks = hashMap[last]!!
        val newMap = hashMap
            .put(last, Links(lastLinks.previous, element))
            .put(element, Links(last, EndOfChain))
        return PersistentOrderedSet(firstElement, element, newMap)
    }

    override fun contains(element: E): Boolean = hashMap.containsKey(element)

    override val size: Int
        get() = hashMap.size

    override fun iterator(): Iterator<E> = PersistentOrderedSetIterator(firstElement, hashMap)

    override fun remove(element: E): PersistentOrderedSet<E> {
        val links = hashMap[element] ?: return this

        // Drop the element's own entry from the map
        var newMap = hashMap
        val hash = element?.hashCode() ?: 0
        val node = hashMap.node
        // The entry is removed on the root node: if the same node comes back, the map is kept, and
        // a null node means the map is replaced with EMPTY.
        val newNode = node.remove(hash, element, 0)
        if (node !== newNode) {
            newMap = if (newNode == null) {
                PersistentHashMap.EMPTY as PersistentHashMap<E, Links>
            } else {
                PersistentHashMap(newNode, hashMap.size - 1)
            }
        }

        // Link the neighbours to each other
        val previous = links.previous
        val next = links.next
        // Neighbours are read from newMap. Removing b from [a, b, c] sets a's next to c and c's
        // previous to a, and each keeps its other link.
        if (previous !== EndOfChain) {
            val previousLinks = newMap[previous as E]!!
            newMap = newMap.put(previous as E, Links(previousLinks.previous, next))
        }
        if (next !== EndOfChain) {
            val nextLinks = newMap[next as E]!!
            newMap = newMap.put(next as E, Links(previous, nextLinks.next))
        }
        // An EndOfChain neighbour means the removed element was at that end, so the other
        // neighbour becomes the new first or last.
        val newFirstElement = if (previous !== EndOfChain) firstElement else next
        val newLastElement = if (next !== EndOfChain) lastElement else previous
        return PersistentOrderedSet(newFirstElement, newLastElement, newMap)
    }

    companion object {
        val EMPTY = PersistentOrderedSet<Nothing>(
            EndOfChain,
            EndOfChain,
            PersistentHashMap.EMPTY as PersistentHashMap<Nothing, Links>
        )
    }
}
