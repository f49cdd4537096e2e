/*
 * Protobuf adapter that stores signed ints as ZigZag varints: the write methods encode, the read
 * methods decode, and d counts the varint bytes of the encoded value.
 */
package unnamed

import com.squareup.wire.ProtoAdapter
import kotlin.reflect.KClass

class SignedIntAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<*>?,
    syntax: Syntax,
    identity: Int?,
    flags: Int
) : ProtoAdapter<Int>(fieldEncoding, type, syntax, identity, flags) {
    /**
     * ZigZag interleaves signs so small magnitudes stay small: 0→0, -1→1, 1→2, -2→3. The read
     * methods invert it, so 3 gives -1 xor 1 = -2.
     */
    override fun B(writer: ProtoWriter2, value: Int) = writer.writeVarint32(value shr 31 xor (value shl 1))

    override fun F(writer: ProtoWriter3, value: Int) = writer.writeVarint(value shr 31 xor (value shl 1))

    override fun L(reader: ByteSource): Int {
        val encoded = (reader as ByteSourceImpl).readVarint32()
        return -(encoded and 1) xor (encoded ushr 1)
    }

    override fun Z(reader: SourceAdapter): Int {
        val encoded = reader.readVarint32()
        return -(encoded and 1) xor (encoded ushr 1)
    }

    override fun d(value: Int): Int {
        val encoded = value shr 31 xor (value shl 1)
        // Each varint byte carries seven bits: -65 zigzags to 129, which is over 0x7f but within
        // 0x3fff, so the count is 2.
        return when {
            (encoded and 0x7f.inv()) == 0 -> 1
            (encoded and 0x3fff.inv()) == 0 -> 2
            (encoded and 0x1fffff.inv()) == 0 -> 3
            (encoded and 0xf0000000.toInt()) == 0 -> 4
            else -> 5
        }
    }
}
