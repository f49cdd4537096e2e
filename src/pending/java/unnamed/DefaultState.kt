/*
 * A single shared ByteChunkBuffer instance with no members of its own.
 */
package unnamed

object DefaultState : ByteChunkBuffer()
