/*
 * Inverts the wrapped comparator's ordering by negating each result it returns.
 */
package unnamed

import java.util.Comparator

class ReverseComparator<T>(
    val comparator: Comparator<T>
) : Comparator<T> {

    override fun compare(o1: T, o2: T): Int = comparator.compare(o1, o2) * -1
}
