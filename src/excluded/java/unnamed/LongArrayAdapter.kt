/*
 * Adapts a single-value Long adapter to whole LongArray values for Wire, declared length-delimited
 * with an empty array as identity. Elements are encoded one by one through longAdapter, and their
 * sizes are summed. Tagged writes and sizes are skipped for null or empty arrays, so such fields
 * are left out of the output entirely.
 */
package unnamed

import unnamed.FieldEncoding
import com.squareup.wire.ProtoAdapter

class LongArrayAdapter(
    val longAdapter: ProtoAdapter<Long>
) : ProtoAdapter<LongArray>(FieldEncoding.LENGTH_DELIMITED, LongArray::class, longAdapter.syntax, longArrayOf()){

    // This writer works backwards, so elements are written last to first.
    override fun encode(writer: ProtoWriter2, value: LongArray) {
        for (i in value.indices.reversed()) {
            longAdapter.encode(writer, value[i])
        }
    }

    /**
     * This writer goes forward, so elements are written in array order.
     */
    override fun encode(writer: ProtoWriter3, value: LongArray) {
        value.forEach { element ->
            longAdapter.encode(writer, element)
        }
    }

    /**
     * Each decode call reads one element and wraps it in a one-element array.
     */
    override fun decode(reader: SourceAdapter): LongArray {
        return longArrayOf(longAdapter.decode(reader).toLong())
    }

    override fun decode(reader: ByteSource): LongArray {
        return longArrayOf(longAdapter.decode(reader).toLong())
    }

    override fun encodeWithTag(writer: ProtoWriter3, tag: Int, value: LongArray?) {
        if (value != null && value.isNotEmpty()) super.encodeWithTag(writer, tag, value)
    }

    override fun encodeWithTag(writer: ProtoWriter2, tag: Int, value: LongArray?) {
        if (value != null && value.isNotEmpty()) super.encodeWithTag(writer, tag, value)
    }

    override fun encodedSize(value: LongArray): Int {
        return value.sumOf { element ->
            longAdapter.encodedSize(element)
        }
    }

    /**
     * Returns 0 for a null or empty array, matching encodeWithTag, which writes nothing for them.
     */
    override fun encodedSizeWithTag(tag: Int, value: LongArray?): Int {
        return if (value != null && value.isNotEmpty()) super.encodedSizeWithTag(tag, value) else 0
    }
}
