/*
 * Walks an array in both directions from a start index: next reads and then advances index, while
 * previous steps back and then reads.
 */
package unnamed

import java.util.NoSuchElementException

public class ArrayIterator<T>(val array: Array<T>, index: Int, size: Int) : IndexedIterator<T> (index, size) {

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        return array[index++]
    }

    override fun previous(): T {
        if (!hasPrevious()) throw NoSuchElementException()
        return array[--index]
    }
}
