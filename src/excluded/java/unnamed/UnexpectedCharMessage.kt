/*
 * Builds an error message from the expected parser's message and the character found.
 */
package unnamed

class UnexpectedCharMessage(
    private val expected: CharParser<Any>,
    private val actual: Char
) : () -> String {

    override fun invoke(): String {
        return "Expected ${expected.message} but got $actual"
    }
}
