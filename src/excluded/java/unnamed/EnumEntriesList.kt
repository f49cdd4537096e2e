/*
 * Presents an enum-constant array as a read-only list that finds elements by their ordinal rather
 * than by scanning.
 */
package unnamed

import java.io.Serializable

class EnumEntriesList<T : Enum<T>>(val entries: Array<T>) : AbstractList<T>(), pm0<T>, Serializable {
    override val size: Int
        get() = entries.size

    override fun contains(element: T): Boolean {
        // Checks only the slot at the element's ordinal, so this is one lookup and assumes the
        // entries sit in ordinal order.
        return ListUtil.elementAt(element.ordinal, entries) == element
    }

    override fun get(index: Int): T {
        val length = entries.size
        if (index < 0 || index >= length) {
            throw IndexOutOfBoundsException(StringHelper.indexSizeMessage(index, length, "index: ", ", size: "))
        }
        return entries[index]
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (ListUtil.elementAt(ordinal, entries) == element) ordinal else -1
    }

    override fun lastIndexOf(element: T): Int {
        // Lookup goes by ordinal, so only one position can match and the last index equals the
        // first.
        return indexOf(element)
    }
}
