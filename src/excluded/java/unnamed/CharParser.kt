/*
 * Parses one sign character at a given position: '-' or '+' is consumed and reported to the flag
 * handler, and any other character yields a message holder naming this parser.
 */
package unnamed

class CharParser<Output>(
    val flagHandler: (ParseContext, Boolean) -> Unit,
    private val whatThisExpects: String
) : OutputFormatter<Output> {

    override fun parse(context: ParseContext, input: String, index: Int): Any? {
        // At or past the end of input, the index comes back unchanged, so nothing is consumed and
        // no error message is produced.
        if (index >= input.length)
            return index
        val charAt = input[index]
        if (charAt == '-') {
            // '-' passes true and '+' passes false to the handler; both return the next index.
            flagHandler(context, true)
            return index + 1
        }
        if (charAt == '+') {
            flagHandler(context, false)
            return index + 1
        }
            return MessageHolder<Any>(index, UnexpectedCharMessage(this, charAt))
    }

    override fun toString(): String {
        return whatThisExpects
    }

}
