/*
 * Fills two lookup tables once, when the object is first used. escapeChars maps the letter after a
 * backslash to the character it stands for, such as 'n' to 10. charClasses gives each character a
 * small token class code for whitespace, comma, colon, braces, brackets, quote, backslash or
 * other. setEscape writes into the first table only.
 */
package unnamed

object JsonCharTables {
    /**
     * Sized 117, so index 116, the code of 't' and the highest letter stored, still fits.
     */
    @JvmField
    val escapeChars = CharArray(117)

    @JvmField
    val charClasses = ByteArray(126)

    init {
        for (i in 0 until 32) {

        }

        setEscape('b', 8)
        setEscape('t', 9)
        setEscape('n', 10)
        setEscape('f', 12)
        setEscape('r', 13)

        setEscape('/', 47)
        setEscape('"', 34)
        setEscape('\\', 92)

        val CT_ETC: Byte = 127
        val CT_WS: Byte = 3
        val CT_COMMA: Byte = 4
        val CT_COLON: Byte = 5
        val CT_LCURL: Byte = 6
        val CT_RCURL: Byte = 7
        val CT_LSQUARE: Byte = 8
        val CT_RSQUARE: Byte = 9
        val CT_QUOTE: Byte = 1
        val CT_BACKSLASH: Byte = 2

        // Codes 0 to 32 start as 127, the "other" class, and the whitespace entries below then
        // overwrite their slots; entries above 32 that are not set here stay 0.
        charClasses.fill(CT_ETC, fromIndex = 0, toIndex = 33)
        charClasses['\t'.code] = CT_WS
        charClasses['\n'.code] = CT_WS
        charClasses['\r'.code] = CT_WS
        charClasses[' '.code] = CT_WS
        charClasses[','.code] = CT_COMMA
        charClasses[':'.code] = CT_COLON
        charClasses['{'.code] = CT_LCURL
        charClasses['}'.code] = CT_RCURL
        charClasses['['.code] = CT_LSQUARE
        charClasses[']'.code] = CT_RSQUARE
        charClasses['"'.code] = CT_QUOTE
        charClasses['\\'.code] = CT_BACKSLASH
    }

    @JvmStatic
    fun setEscape(c: Char, value: Int) {
        // Skipping 'u' also keeps its code, 117, from indexing past the last of the 117 slots.
        if (c != 'u') escapeChars[c.code] = value.toChar()
    }

}
