/*
 * Gives each distinct item a stable Long id, numbered from 0 in first-request order under a lock.
 */
package unnamed

import androidx.collection.MutableScatterMap

class ItemIdAssigner {
    var nextId = 0L
    val idsByItem = MutableScatterMap<Any, Long>(0)

    @Synchronized
    fun idFor(item: Any): Long {
        return idsByItem.get(item) ?: nextId++.also { idsByItem.put(item, it) }
    }
}
