/*
 * Stores values under a mutex, remembering only the index of the last one added.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ItemBuffer<T> {
	private val queue: ItemQueue<T> = ItemQueue()
	private val mutex = Mutex()
	private var lastIndex = -1
	
	suspend fun indexedItems(): List<IndexedValue2<T?>> {
		return mutex.withLock {
			val items = queue.snapshot()
			// Numbers the snapshot backwards from lastIndex, so lastIndex 9 with three items gives
			// 7, 8, 9 whatever indices were added.
			val firstIndex = lastIndex - items.size + 1
			items.mapIndexed { index, t -> IndexedValue2(firstIndex + index, t) }
		}
	}
	
	suspend fun add(item: IndexedValue2<T>) {
		mutex.withLock {
			lastIndex = item.index
			queue.add(item.value)
		}
	}
}
