/*
 * Protobuf adapter that writes Int values as fixed 32-bit fields.
 */
package unnamed

import com.squareup.wire.ProtoAdapter
import kotlin.reflect.KClass

class IntAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax?,
  identity: Any,
  mask: Int,
) : ProtoAdapter<Int>(fieldEncoding, type, syntax, identity, mask) {
  /**
   * Every value takes four bytes, whatever its magnitude or sign, for example both 0 and -1.
   */
  override fun encodedSize(value: Int): Int = 4

  override fun encode(writer: ProtoWriter2, value: Int) {
    writer.writeFixed32(value)
  }

  override fun encode(writer: ProtoWriter3, value: Int) {
    // Writes the four bytes least significant first.
    writer.out.writeIntLe(value)
  }

  override fun decode(reader: ByteSource): Int = (reader as ByteSourceReader).readValue()

  override fun decode(reader: SourceAdapter): Int = reader.readByte()
}
