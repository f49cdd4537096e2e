/*
 * Iterates a PersistentVector, reading the trie part through a PersistentVectorIterator2 leaf
 * iterator and the rest directly from the vector's tail array. Every operation first compares
 * expectedModCount with the vector's modCount, so a change made outside this iterator makes the
 * next call throw. Mutations go through the vector and then refresh size, the expected count and
 * the leaf iterator via resetLeaf, which keeps the cursor in step.
 */
package unnamed

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

@Suppress("UNCHECKED_CAST")
internal class PersistentVectorIterator<out T>(
    private val vector: PersistentVector<T>,
    index: Int
) : BaseListIterator<T>(index, vector.size) {

    private var leafIterator: PersistentVectorIterator2<T>? = null

    private var expectedModCount = vector.modCount

    /**
     * Index of the element last returned by next or previous. A value of -1 blocks remove and set
     * until the cursor moves again.
     */
    private var lastIndex = -1

    init {
        resetLeaf()
    }

    private fun checkForModification() {
        if (expectedModCount != vector.modCount)
            throw ConcurrentModificationException()
    }

    private fun resetLeaf() {
        val root = vector.root
        if (root == null) {
            leafIterator = null
            return
        }

        // Number of elements stored in the tree, rounded down to a multiple of 32.
        val maxSize = (vector.size - 1) and 0x1f.inv()
        // Example: size 70 gives maxSize = 69 and ~31 = 64, so an index of 66 is clamped to 64 and
        // later served from the tail.
        val usedIndex = if (index > maxSize) maxSize else index
        val rootShift = vector.rootShift / 5 + 1

        // An existing leaf iterator is repositioned rather than reallocated; its path array is
        // only replaced when it is shorter than rootShift.
        leafIterator?.let {
            it.index = usedIndex
            it.size = maxSize
            it.shift = rootShift

            if (it.path.size < rootShift)
                it.path = arrayOfNulls(rootShift)

            it.path[0] = root
            // At the tree's end the leaf is positioned one element back, at usedIndex - 1, with
            // hasRoot set.
            val isRoot = usedIndex == maxSize
            it.hasRoot = isRoot
            it.moveToLeaf(usedIndex - (if (isRoot) 1 else 0), 1)
        } ?: run {
            leafIterator = PersistentVectorIterator2(
                root = root,
                index = usedIndex,
                size = maxSize,
                shift = rootShift
            )
        }
    }

    override fun add(element: @UnsafeVariance T) {
        checkForModification()
        vector.add(index++, element)
        size = vector.size
        expectedModCount = vector.modCount
        lastIndex = -1
        resetLeaf()
    }

    override fun next(): T {
        checkForModification()
        if (!hasNext()) throw NoSuchElementException()
        lastIndex = index
        val iterator = leafIterator

        return when (iterator == null) {
            // A null leaf iterator means the vector has no root, so every element lives in the
            // tail.
            true -> vector.tail!![index++]
            else -> {
                if (iterator!!.hasNext()) {
                    index++
                    iterator.next()
                } else {
                    // Once the tree is exhausted, the tail is indexed relative to the tree's
                    // element count: with 64 tree elements, index 66 reads tail[2].
                    vector.tail!![index++ - iterator.size]
                }
            }
        }
    }

    override fun previous(): T {
        checkForModification()
        if (!hasPrevious()) throw NoSuchElementException()
        lastIndex = index - 1
        val iterator = leafIterator

        return when (iterator == null) {
            true -> vector.tail!![--index]
            else -> {
                // Indices past the tree count are still in the tail, so stepping back reads from
                // there before handing over to the leaf iterator.
                if (index > iterator.size) {
                    vector.tail!![--index - iterator.size]
                } else {
                    index -= 1
                    iterator.previous()
                }
            }
        }
    }

    override fun remove() {
        checkForModification()
        if (lastIndex == -1) throw IllegalStateException()
        vector.removeAt(lastIndex)
        // After next, the removed element lies before the cursor, so the cursor moves back by one.
        // After previous, the cursor already points at the removed slot.
        if (lastIndex < index) index = lastIndex
        size = vector.size
        expectedModCount = vector.modCount
        lastIndex = -1
        resetLeaf()
    }

    override fun set(element: @UnsafeVariance T) {
        checkForModification()
        if (lastIndex == -1) throw IllegalStateException()
        vector[lastIndex] = element
        expectedModCount = vector.modCount
        resetLeaf()
    }
}
