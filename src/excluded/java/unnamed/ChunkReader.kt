/*
 * Declares one read operation that takes a source, an offset, a limit and a mode, and returns an
 * Int.
 */
package unnamed

interface ChunkReader {
    fun read(
        source: vZ0,
        offset: Long,
        limit: Int,
        mode: M91,
    ): Int
}
