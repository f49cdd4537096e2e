/*
 * A TreeSet whose given comparator decides both the order and which elements count as duplicates.
 */
package unnamed

import java.util.Comparator
import java.util.TreeSet

class ComparatorTreeSet<E> (comparator: Comparator<E>) : TreeSet<E>(comparator)
