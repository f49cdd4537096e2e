/*
 * Reuses char arrays through a lock-guarded stack: acquire pops the last recycled array or
 * allocates one, and recycle pushes one back.
 */
package unnamed

internal open class CharArrayPool {
  private val pool = ArrayStack<CharArray>()
  private var currentSize = 0

  fun acquire(minSize: Int): CharArray {
    val result = synchronized(this) {
      val result = if (pool.isEmpty()) null else pool.removeLast()
      result?.also {
        currentSize -= it.size
      }
    }
    return result ?: CharArray(minSize) // use minSize to allocate buffer
  }

  fun recycle(array: CharArray) {
    synchronized(this) {
      // An array that would bring the pooled total to MAX_SIZE or beyond is dropped.
      if (currentSize + array.size < MAX_SIZE) {
        currentSize += array.size
        pool.addLast(array)
      }
    }
  }
}
