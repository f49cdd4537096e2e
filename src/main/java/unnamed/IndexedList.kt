/*
 * Base for mutable lists whose subclasses must supply size and removeAt.
 */
package unnamed

import java.util.AbstractList

abstract class IndexedList<E> : AbstractList<E>(), MutableList<E> {
    abstract override fun removeAt(index: Int): E

    abstract override val size: Int
}
