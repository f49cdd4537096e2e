/*
 * Adapts Long values for Wire's ProtoAdapter: both encode paths hand the value to writeLong, the
 * decode paths read it back, and encodedSize always reports 8 whatever the value.
 */
package unnamed

import com.squareup.wire.ProtoAdapter
import kotlin.reflect.KClass

class LongProtoAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<*>?,
    syntax: ProtoSyntax,
    identity: Long?,
    flags: Int,
) : ProtoAdapter<Long>(fieldEncoding, type, syntax, identity, flags) {
  override fun encode(writer: ProtoWriter2, value: Long) {
    writer.writeLong(value)
  }

  override fun encode(writer: ProtoWriter3, value: Long) {
    writer.writer.writeLong(value)
  }


  override fun decode(reader: SourceAdapter): Long {
    return reader.readFixedLong()
  }

  override fun decode(reader: ByteSource): Long {
    // Any ByteSource that is not a ByteSourceReader fails here with ClassCastException.
    return (reader as ByteSourceReader).value()
  }

  override fun encodedSize(value: Long): Int {
    val size = 8
    return size
  }
}
