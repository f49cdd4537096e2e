/*
 * Walks the keys of a LongSparseArray in index order, advancing one position on each nextKey call.
 */
package unnamed

import android.util.LongSparseArray

class LongSparseArrayIterator(private val array: LongSparseArray<Any>) : LongKeyIterator() {
    private var index = 0

    override fun hasNext() = index < array.size()

    override fun nextKey() = array.keyAt(index++)
}
