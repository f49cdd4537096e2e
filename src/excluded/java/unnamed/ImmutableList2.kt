/*
 * Random-access, serializable list built on its own ArrayList copy of list, so later changes to
 * the source list don't show through.
 */
package unnamed

import java.io.Serializable
import java.util.RandomAccess

class ImmutableList2<T>(list: List<T>) : Iterators<T>(), RandomAccess, Serializable {
    @JvmField
    val items: ArrayList<T> = ArrayList(list)

    override fun get(i: Int): T {
        return items[i]
    }

    override val size: Int
        get() = items.size

    public override fun toArray(): Array<Any?> {
        return items.toArray(arrayOfNulls<Any>(0))
    }
}
