/*
 * Writes a string as a quoted JSON literal. A table indexed by character code replaces quotes,
 * backslashes and control characters with escape sequences, and every other character is copied as
 * it is.
 */
package unnamed

object JsonStringEscaper {
    // 1 marks control characters written as a unicode escape; other values are the letter written after the backslash.
    @JvmField
    val escapeKinds: ByteArray = ByteArray(93).also { bytes ->
        for (c in 0 until 32) {
            bytes[c] = 1
        }
        bytes[34] = 34.toByte()
        bytes[92] = 92.toByte()
        bytes[9] = 116.toByte()
        bytes[8] = 98.toByte()
        bytes[10] = 110.toByte()
        bytes[13] = 114.toByte()
        bytes[12] = 102.toByte()
    }

    @JvmField
    val ESCAPES = Array<String?>(93) { i ->
        if (i < 0x20) "\\u" + hexDigit(i shr 12) + hexDigit(i shr 8) + hexDigit(i shr 4) + hexDigit(i)
        else null
    }.apply {
        this[34] = "\\\""
        this[92] = "\\\\"
        this[9] = "\\t"
        this[8] = "\\b"
        this[10] = "\\n"
        this[13] = "\\r"
        this[12] = "\\f"
    }

    @JvmStatic
    fun escapeJsonString(value: String, builder: StringBuilder) {
        builder.append('"')

        var flushed = 0
        var i = 0
        val n = value.length
        while (i < n) {
            val c = value[i]
            // getOrNull gives null for codes 93 and above, so those characters are never escaped.
            val esc = ESCAPES.getOrNull(c.code)
            if (esc != null) {
                // The unescaped run since the last escape is copied in one append, and then the
                // escape follows it.
                builder.append(value, flushed, i)
                builder.append(esc)
                flushed = i + 1
            }
            i++
        }

        // flushed stays 0 only when no character was escaped, so the whole string is appended at
        // once.
        if (flushed == 0) {
            builder.append(value)
        } else {
            builder.append(value, flushed, value.length)
        }

        builder.append('"')
    }

    @JvmStatic
    fun hexDigit(value: Int): Char {
        // Only the low four bits count, so hexDigit(0x1F shr 4) is '1' and hexDigit(11) is 'b'.
        val digit = value and 0xF
        return if (digit < 10) {
            '0' + digit
        } else {
            'a' + (digit - 10)
        }
    }
}
