/*
 * Wire adapter that writes an IntArray as one length-delimited run of elements, each encoded by
 * elementAdapter. Its size is the sum of the element sizes. A null or empty array writes nothing
 * and reports a tagged size of zero.
 */
package unnamed

import unnamed.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoReader32
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter

class IntArrayProtoAdapter(
  val elementAdapter: ProtoAdapter<Int>,
) : ProtoAdapter<IntArray>(
  FieldEncoding.LENGTH_DELIMITED, IntArray::class, null, elementAdapter.syntax, intArrayOf()
) {
  override fun encode(writer: ReverseProtoWriter, value: IntArray) {
    // Reverse writers prepend, so iterating from the last index leaves the elements in forward
    // order.
    for (i in value.size - 1 downTo 0) elementAdapter.encode(writer, value[i])
  }

  override fun encode(writer: ProtoWriter, value: IntArray) {
    for (v in value) elementAdapter.encode(writer, v)
  }

  /**
   * Each read decodes a single element, so every decoded array holds exactly one value.
   */
  override fun decode(reader: ProtoReader32) = intArrayOf(elementAdapter.decode(reader))

  override fun decode(reader: ProtoReader) = intArrayOf(elementAdapter.decode(reader))

  override fun encodeWithTag(writer: ProtoWriter, tag: Int, value: IntArray?) {
    if (value != null && value.isNotEmpty()) super.encodeWithTag(writer, tag, value)
  }

  override fun encodeWithTag(writer: ReverseProtoWriter, tag: Int, value: IntArray?) {
    if (value != null && value.isNotEmpty()) super.encodeWithTag(writer, tag, value)
  }

  override fun encodedSize(value: IntArray): Int {
    var result = 0
    for (n in value) result += elementAdapter.encodedSize(n)
    return result
  }

  override fun encodedSizeWithTag(tag: Int, value: IntArray?): Int = value
    ?.takeIf { it.isNotEmpty() }
    ?.let { super.encodedSizeWithTag(tag, it) } ?: 0
}
