/*
 * Writes Int, Byte, Long and Short values as their unsigned reinterpretation, either as a quoted
 * string or as a raw token depending on quoteNumbers.
 */
package unnamed

/**
 * Writes numbers as unsigned values.
 *
 * @param quoteNumbers whether numbers are written in quotes.
 */
internal class QuotedNumberWriter(writer: JsonOutput, private val quoteNumbers: Boolean) : JsonComposer(writer) {
  override fun writeInt(value: Int) {
    // Example: an Int of -1 becomes 4294967295, a Byte of -1 becomes 255 and a Short of -1 becomes
    // 65535.
    val stringifiedInt = value.toUInt().toString()
    if (quoteNumbers) {
      writeString(stringifiedInt)
    } else {
      writeRawString(stringifiedInt)
    }
  }

  override fun writeByte(value: Byte) {
    if (quoteNumbers) {
      writeString(value.toUByte().toString())
    } else {
      writeRawString(value.toUByte().toString())
    }
  }

  override fun writeLong(value: Long) {
    val stringifiedLong = value.toULong().toString()
    if (quoteNumbers) {
      writeString(stringifiedLong)
    } else {
      writeRawString(stringifiedLong)
    }
  }

  override fun writeShort(value: Short) {
    if (quoteNumbers) {
      writeString(value.toUShort().toString())
    } else {
      writeRawString(value.toUShort().toString())
    }
  }
}
