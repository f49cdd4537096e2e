/*
 * List helpers exposed as JVM static methods on a companion, plus top-level index-mirroring and
 * bulk-add helpers. Sorting skips lists of size 0 or 1, and the remove helpers throw
 * NoSuchElementException on an empty list except removeFirstOrNull, which returns null.
 */
package unnamed

import java.util.Collections

public open class MutableCollections(value: Int) : CollectionsBase(value) {
  public companion object {
    @JvmStatic
    public fun <T : Comparable<T>> sortList(list: MutableList<T>) {
      if (list.size > 1) Collections.sort(list)
    }

    @JvmStatic
    public fun <T> sortWith(list: MutableList<T>, comparator: Comparator<in T>) {
      if (list.size > 1) Collections.sort(list, comparator)
    }

    @JvmStatic
    public fun <T> removeWhere(list: MutableList<T>, predicate: (T) -> Boolean) {
      // Lists without random access are filtered through the iterator-based removeIf below;
      // random-access lists are compacted in place so each kept element is written at most once.
      if (list !is RandomAccess) {
        list.removeIf(predicate, true)
      } else {
        // Compact the kept elements to the front, then drop the tail
        var writeIndex = 0
        for (readIndex in 0..list.lastIndex) {
          val element = list[readIndex]
          if (!predicate(element)) {
            if (writeIndex != readIndex) {
              list[writeIndex] = element
            }
            writeIndex++
          }
        }
        // Trims from the end: size 5 with 3 kept removes index 4, then 3.
        if (writeIndex < list.size) {
          for (removeIndex in list.lastIndex downTo writeIndex) {
            list.removeAt(removeIndex)
          }
        }
      }
    }

    @JvmStatic
    public fun <T> removeFirst(list: MutableList<T>): T =
      if (list.isEmpty()) throw NoSuchElementException("List is empty.") else list.removeAt(0)

    @JvmStatic
    public fun <T> removeFirstOrNull(list: ArrayList<T>): T? =
      if (list.isEmpty()) null else list.removeAt(0)

    @JvmStatic
    public fun <T> removeLast(list: ArrayList<T>): T =
      if (list.isEmpty()) throw NoSuchElementException("List is empty.") else list.removeAt(list.lastIndex)

    /**
     * Returns the same object when it is already a Collection, otherwise a new list copy.
     */
    @JvmStatic
    public fun <T> asCollection(iterable: Iterable<T>): Collection<T> = iterable as? Collection<T> ?: iterable.toList()
  }
}

/**
 * Mirrors a position in 0..size: size 4, index 1 gives 3; index 4 gives 0.
 */
public fun reversePositionIndex(index: Int, list: List<*>): Int {
  if (index < 0 || index > list.size) throw IndexOutOfBoundsException("Position index $index must be in range [${0..list.size}].")
  return list.size - index
}

/**
 * Mirrors an element index in 0..lastIndex: size 4, index 1 gives 2; an empty list rejects every
 * index.
 */
public fun reverseElementIndex(index: Int, list: List<*>): Int {
  if (index < 0 || index > list.lastIndex) throw IndexOutOfBoundsException("Element index $index must be in range [${0..list.lastIndex}].")
  return list.lastIndex - index
}

/**
 * Removes each element whose predicate result equals predicateResultToRemove and returns whether
 * any was removed.
 */
public fun <T> MutableIterable<T>.removeIf(predicate: (T) -> Boolean, predicateResultToRemove: Boolean): Boolean {
  var result = false
  val iterator = iterator()
  while (iterator.hasNext()) {
    if (predicate(iterator.next()) == predicateResultToRemove) {
      iterator.remove()
      result = true
    }
  }
  return result
}

/**
 * Collections go through one addAll call; other iterables are added element by element.
 */
public fun <T> MutableCollection<T>.addAllTo(elements: Iterable<T>) {
  if (elements is Collection<T>) addAll(elements)
  else for (element in elements) add(element)
}

public fun <T> MutableCollection<T>.addAllArrayTo(elements: Array<out T>) {
  addAll(elements.asList())
}
