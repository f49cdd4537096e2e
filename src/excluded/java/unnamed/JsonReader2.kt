package unnamed

internal class JsonReader2(string: String) : StringJsonLexer(string) {

    public override fun nextByte(): Byte {
        val char = skipWhitespace()
        // Both end of input and a position of -1 return 10, with position left where
        // skipWhitespace put it.
        if (char >= source.length || char == -1) {
            return 10
        }
        position = char + 1
        return source[char].charToJsonToken()
    }

    override fun peekIsLetter(): Boolean {
        val char = skipWhitespace()
        return if(char >= source.length || char == -1) {
            false
        } else isValueStart(source[char])
    }

    override fun expect(char: Char) {
        val curr = skipWhitespace()
        if (curr >= source.length || curr == -1) {
            position = -1
            unexpectedChar(char)
        }
        val c = source[curr]
        position = curr + 1
        if (c != char) {
            unexpectedChar(char)
        }
    }

    public override fun peekByte(): Byte {
        val char = skipWhitespace()
        if (char >= source.length || char == -1) {
            return 10
        }
        position = char
        return source[char].charToJsonToken()
    }

    protected override fun skipWhitespace(): Int {
        var char = position
        if (char == -1) return char
        while (char < source.length) {
            when (source[char]) {
            ' ', '\n', '\r', '\t' -> {
            }
            '/' -> {
                // A trailing '/' is not skipped; the scan stops on it.
                if (char + 1 >= source.length) break
                val next = source[char + 1]
                if (next == '*') {
                    char = skipBlockComment(char + 2)
                    continue
                }
                if (next != '/') break
                // Line comment: resume after the newline, or stop at the end of input
                char = source.indexOf('\n', char + 2)
                if (char == -1) {
                    char = source.length
                    continue
                }
            }
            else -> break
            }
            ++char
        }
        position = char
        return char
    }

    private fun skipBlockComment(after: Int): Int {
        var afterComment = source.indexOf("*/", after)
        if (afterComment == -1) {
            position = source.length
            fail("Expected end of the block comment: \"*/\", but had EOF instead")
        } else {
            afterComment += "*/".length
        }
        return afterComment
    }
}
