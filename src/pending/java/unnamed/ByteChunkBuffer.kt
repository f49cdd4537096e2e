/*
 * Open base holding a stack of byte-array chunks and a size counter that starts at zero.
 */
package unnamed

open class ByteChunkBuffer() {
    val chunks = ArrayStack<ByteArray>()
    var size = 0
}
