package unnamed

/** Writes JSON values into a [StringAccumulator]. */
open class JsonWriter2(val buffer: StringAccumulator) {

  /** Marker field to control commas in JSON.  */
  var needsComma: Boolean = true

  /**
   * Append an int to the current element.
   *
   * @param intValue the value
   */
  open fun writeInt(intValue: Int) {
    // Widened so every integer width shares one appendLong path; -5 is still written as -5.
    buffer.appendLong(intValue.toLong())
  }

  /**
   * Enable comma for the next element.
   */
  open fun enableComma() {
    needsComma = true
  }

  /**
   * Disable comma for the next element.
   */
  open fun disableComma() {
    needsComma = false
  }

  fun writeChar(c: Char) {
    // Optimized version. Append just one char w/o string conversion.
    buffer.ensureCapacity(buffer.length, 1)
    // Capacity is ensured first so the direct index write stays within the array.
    buffer.buffer[buffer.length++] = c
  }

  /**
   * Append a byte to the current element.
   *
   * @param byteValue the value
   */
  open fun writeByte(byteValue: Byte) {
    buffer.appendLong(byteValue.toLong())
  }

  /** Begin a new JSON object, so prevent adding a comma with the next element.  */
  open fun beginObject() {
    needsComma = false
  }

  /**
   * Append a long to the current element.
   *
   * @param longValue the value
   */
  open fun writeLong(longValue: Long) {
    buffer.appendLong(longValue)
  }

  /**
   * Append a raw string to the current element.
   *
   * @param v the string value
   */
  fun writeRawString(v: String) {
    buffer.append(v)
  }

  /**
   * Append a short to the current element.
   *
   * @param shortValue the value
   */
  open fun writeShort(shortValue: Short) {
    buffer.appendLong(shortValue.toLong())
  }

  open fun endObject() {}

  open fun flush() {}

  open fun writeString(value: String) {
    // Optimized version writes into buffer directly, i.e. no calls to append().
    val buf = buffer
    // For "ab" this reserves 4 chars: the opening quote, the two characters and the closing quote.
    val leftInContent = value.length + 2 // + 2 for enclosing quotes
    buf.ensureCapacity(buf.length, leftInContent)

    // Local var cs is safe as ensureCapacity() call above has ensured new buffer safely.
    val cs = buf.buffer
    var end = buf.length
    cs[end++] = '\"'
    val start = end
    val endOfString = end + value.length
    // The whole string is copied first, so an unescaped prefix is already in place when escaping
    // starts.
    value.toCharArray(cs, end, 0, value.length)
    while (end < endOfString) {
      // In most cases, no escaping is needed and this could be a simple copy.
      // So run a quick escape check before escaping for real.
      val c = cs[end]
      // Chars at or beyond ESCAPES.size, or with a 0 entry, are kept as they are.
      if (c.toInt() >= ESCAPES.size || ESCAPES[c.toInt()].toInt() == 0) {
        end++
        continue
      }
      // Resumes at the offset of the first char needing escape and overwrites the copied tail from
      // end onward.
      for (i in (end - start) until value.length) {
        // Rewrite the rest of the string, starting at the first char that needs escaping.
        // For every char, ensure capacity for 2 chars because most escape sequences start with a
        // backslash.
        buf.ensureCapacity(end, 2)
        val ch = value[i]
        if (ch.toInt() < ESCAPES.size) {
          val escape = ESCAPES[ch.toInt()]
          if (escape.toInt() != 0) {
            // An entry of 1 means a full replacement taken from STRINGS. Any other entry is
            // written as a backslash followed by that char.
            if (escape.toInt() == 1) {
              val s = STRINGS[ch.toInt()]!!
              buf.ensureCapacity(end, s.length)
              // Writes go through buf.buffer, not cs, because ensureCapacity may have swapped in a
              // larger array.
              s.toCharArray(buf.buffer, end, 0, s.length)
              end += s.length
              buf.length = end
              continue
            } else {
              buf.buffer[end] = '\\'
              buf.buffer[end + 1] = escape.toInt().toChar()
              end += 2
              buf.length = end
            }
          } else {
            buf.buffer[end++] = ch
          }
        } else {
          buf.buffer[end++] = ch
        }
      }
      // close quotes
      buf.ensureCapacity(end, 1)
      buf.buffer[end++] = '\"'
      buf.length = end
      return
    }
    // When nothing needed escaping, the closing quote fits in the extra slot reserved earlier.
    cs[end] = '\"'
    buf.length = end + 1
  }
}
