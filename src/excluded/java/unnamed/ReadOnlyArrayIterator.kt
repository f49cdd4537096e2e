/*
 * Base iterator over the first size slots of array, starting at index; reset retargets it so one
 * instance can be reused.
 */
package unnamed

abstract class ReadOnlyArrayIterator<K, V, T> : Iterator<T> {
    var index: Int = 0
    var size: Int = 0
    var array: Array<Any?> = ArrayNode.EMPTY.buffer

    fun reset(array: Array<Any?>, size: Int, index: Int) {
        this.array = array
        this.size = size
        this.index = index
    }

    override fun hasNext(): Boolean {
        return index < size
    }
}
