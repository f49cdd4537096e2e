/*
 * Fixed-length parser that accepts a span only when it equals str exactly, with case counted.
 */
package unnamed

class ExactStringParser<Receiver>(str: String) :
    FixedLengthParser<Receiver>("the predefined string ".plus(str), str.length) {
    @JvmField
    val expected: String = str

    /**
     * Returns null on a match and ExpectedString(expected) otherwise. i and i2 must bound a valid
     * span, or subSequence throws.
     */
    override fun parse(context: ParseContext, receiverCharSequence: String, i: Int, i2: Int): ParseError? {
        val subSequence = receiverCharSequence.subSequence(i, i2).toString()
        val str = expected
        if (subSequence == str) {
            return null
        }
        return ParseError.ExpectedString(str)
    }
}
