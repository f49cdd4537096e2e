/*
 * Wire ProtoAdapter for Long values. Both encode overloads call the writer's writeLong. Decoding
 * reads a fixed-width long from a ByteSource but a varint long from a SourceAdapter. encodedSize
 * comes from ProtoWriter3.longSize.
 */
package unnamed

import com.squareup.wire.ProtoAdapter
import java.io.IOException

class LongProtoAdapter2(
    fieldEncoding: EncodingType,
    type: ClassReference,
    syntax: SyntaxVersion,
    identity: Any?,
    flags: Int
) : ProtoAdapter<Long>(fieldEncoding, type, syntax, identity, flags) {
    @Throws(IOException::class)
    override fun encode(writer: ProtoWriter2, value: Long) {
        writer.writeLong(value)
    }

    @Throws(IOException::class)
    override fun encode(writer: ProtoWriter3, value: Long) {
        writer.writeLong(value)
    }

    @Throws(IOException::class)
    override fun decode(reader: ByteSource): Long = reader.readFixedLong()

    @Throws(IOException::class)
    override fun decode(reader: SourceAdapter): Long = reader.readVarLong()

    override fun encodedSize(value: Long): Int = ProtoWriter3.longSize(value)
}
