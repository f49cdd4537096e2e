/*
 * Orders text values by value; compareValues puts null before non-null.
 */
package unnamed

import java.util.Comparator

internal class ItemComparator : Comparator<TextValue4> {

    override fun compare(o1: TextValue4, o2: TextValue4): Int {
        return compareValues(o1.value, o2.value)
    }
}
