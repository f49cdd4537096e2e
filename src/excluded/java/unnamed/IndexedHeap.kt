/*
 * Keeps elements in an array-backed binary heap with the smallest at the root, and each element
 * stores its own slot so that removeAt can take it out directly. Every move goes through swap,
 * which keeps those stored indices in step with the array. The size is a volatile field changed
 * through an atomic field updater.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * A binary heap with `O(log(N))` insertion and removal whose elements keep track of their index in it.
 */
internal open class IndexedHeap<T> where T : IndexedView, T : Comparable<T> {

    private var nodes: Array<T?>? = null

    @Volatile
    private var `_size$volatile`: Int = 0

    /**
     * Adds a [ScheduledTask] to the heap.
     */
    fun offer(task: ScheduledTask) {
        task.setHeap(this as ScheduledTaskQueue)
        val ls = nodes ?: (arrayOfNulls<IndexedView>(4) as Array<T?>).also {
            nodes = it
        }

        val ls2: Array<T?>

        // A full array doubles, so a fifth offer at size 4 copies into 8 slots.
        if (sizeUpdater[this] >= ls.size) {
            ls2 = ls.copyOf(sizeUpdater[this] * 2)
            nodes = ls2
        } else {
            ls2 = ls
        }

        val i = sizeUpdater[this]
        sizeUpdater[this]++
        ls2[i] = task as T
        task.heapIndex = i

        siftUp(i)
    }

    /**
     * Removes the element at [index] from the heap and returns it.
     */
    @Suppress("NestedBlockDepth")
    fun removeAt(index: Int): T {
        val ls = nodes!!
        sizeUpdater[this]--
        var i = index
        // Unless the last slot is the one removed, the last element fills the gap. It then sifts
        // up if it is smaller than its parent, otherwise down toward the smaller child.
        if (i < sizeUpdater[this]) {
            swap(i, sizeUpdater[this])
            val j = (i - 1) / 2
            if (i > 0 && ls[i]!! < ls[j]!!) {
                swap(i, j)
                siftUp(j)
            } else {
                while (true) {
                    var child = 2 * i + 1
                    if (child >= sizeUpdater[this]) break
                    if (child + 1 < sizeUpdater[this] &&
                        ls[child + 1]!! < ls[child]!!
                    ) child++
                    if (ls[i]!! <= ls[child]!!) break
                    swap(i, child)
                    i = child
                }
            }
        }

        // The removed element now sits at the old last slot, where it is detached, given index -1,
        // and its slot cleared.
        val l = ls[sizeUpdater[this]]!!
        l.setHeap(null)
        l.setIndex(-1)
        ls[sizeUpdater[this]] = null
        return l
    }

    fun swap(i: Int, j: Int) {
        val ls = nodes!!
        val l = ls[j]!!
        val l2 = ls[i]!!
        ls[i] = l
        ls[j] = l2
        l.setIndex(i)
        l2.setIndex(j)
    }

    /**
     * The parent of slot i is (i - 1) / 2, so slot 5's parent is slot 2.
     */
    fun siftUp(start: Int) {
        var i = start
        while (i > 0) {
            val ls = nodes!!
            val j = (i - 1) / 2
            if (ls[j]!! > ls[i]!!) {
                swap(i, j)
                i = j
            } else break
        }
    }

    companion object {
        private val sizeUpdater = AtomicIntegerFieldUpdater.newUpdater(
            IndexedHeap::class.java,
            "_size\$volatile"
        )
    }
}
