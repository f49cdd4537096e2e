/*
 * Pairs a TLV tag with its length, compared by value.
 */
package unnamed

data class TagAndLength(val tag: TlvTag, val length: Int)
