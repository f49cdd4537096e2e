/*
 * Wire adapter that writes numbers as 32-bit varints and reports their encoded size; values are
 * narrowed with toInt before writing or sizing, and decoding goes through the source or reader
 * helpers.
 */
package unnamed

import com.squareup.wire.ProtoAdapter
import java.io.IOException

class VarintIntAdapter(
    fieldEncoding: FieldEncodingKind,
    type: ValueType,
    syntax: ProtoSyntax,
    defaultValue: Any?,
    extra: Int,
) : ProtoAdapter<Any>(fieldEncoding, type, syntax, defaultValue, extra) {
    @Throws(IOException::class)
    override fun B(writer: ProtoWriter2, value: Any) {
        writer.writeVarint32((value as Number).toInt())
    }

    @Throws(IOException::class)
    override fun F(writer: ProtoWriter3, value: Any) {
        writer.writeVarint32((value as Number).toInt())
    }

    @Throws(IOException::class)
    override fun L(source: ByteSource): Any =
        (source as VarintValue).readVarint32()

    @Throws(IOException::class)
    override fun Z(reader: SourceAdapter): Any =
        reader.readFixedInt()

    // Number of bytes the value takes as a varint.
    override fun d(value: Any): Int {
        // A Long outside Int range is truncated by toInt before sizing.
        val intValue = (value as Number).toInt()
        return when {
            intValue and 0x7f.inv() == 0 -> 1
            intValue and 0x3fff.inv() == 0 -> 2
            intValue and 0x1fffff.inv() == 0 -> 3
            // Any value with bits 28 to 31 set falls to else, e.g. 300 gives 2, while -1, with the
            // sign bit set, gives 5.
            intValue and 0xf0000000.toInt() == 0 -> 4
            else -> 5
        }
    }
}
