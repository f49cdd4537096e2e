/*
 * Walks a trie depth first and yields the items held in node buffers, using one level iterator per
 * depth in path. At each level the first size slots are data and the slots after them hold child
 * nodes. pathIndex marks the level that currently has data, and hasNextValue turns false once no
 * level has any left.
 */
package unnamed

/**
 * An iterator over a sequence of the items from leaf nodes.
 */
abstract class TrieNodeIterator<K, V, out T>(
	node: TrieNode<K, V>,
	private val path: Array<ReadOnlyArrayIterator<K, V, T>>
) : Iterator<T> {
	var pathIndex = 0
	var hasNextValue = true

	init {
		// A node with three bitmap bits gets size 6, so slots 0 to 5 are data.
		path[0].reset(node.buffer, 2 * Integer.bitCount(node.bitmap), 0)
		moveToNext()
	}

	fun moveToNext() {
		var idx = pathIndex
		val steps = path
		if (!steps[idx].let { it.index < it.size }) {
			var found = false
			while (idx > -1) {
				var changed = seek(idx)
				if (changed == -1 && path[idx].let { it.index < it.array.size }) {
					path[idx].run {
						index++
					}
					changed = seek(idx)
				}
				if (changed != -1) {
					pathIndex = changed
					found = true
					break
				}
				if (idx > 0) {
					steps[idx - 1].apply {
						index++
					}
				}
				// Clears the finished level and moves up one; the parent's index was just advanced
				// past this child.
				steps[idx--].reset(TrieNode.EMPTY.buffer, 0, 0)
			}

			if (!found)
				hasNextValue = false
		}
	}

	fun seek(stepIdx: Int): Int {
		val steps = path
		val it = steps[stepIdx]
		if (it.index < it.size)
			return stepIdx
		if (it.index < it.array.size) {
			val next = it.array[it.index]
			@Suppress("UNCHECKED_CAST") val nextNode = next as TrieNode<K, V>
			// The deepest level holds collision nodes whose whole buffer is data
			if (stepIdx == 6)
				steps[stepIdx + 1].reset(
					nextNode.buffer,
					nextNode.buffer.size,
					0
				)
			else
				steps[stepIdx + 1].reset(
					nextNode.buffer,
					2 * Integer.bitCount(nextNode.bitmap),
					0
				)
			return seek(stepIdx + 1)
		}
		return -1
	}

	override fun hasNext(): Boolean = hasNextValue

	override fun next(): T {
		if (!hasNextValue)
			throw NoSuchElementException()
		return path[pathIndex].next().also {
			moveToNext()
		}
	}
}
