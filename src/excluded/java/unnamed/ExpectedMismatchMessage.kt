/*
 * Builds an error message only when invoked, quoting the expected value and a slice of the input.
 */
package unnamed

internal class ExpectedMismatchMessage(
    private val expected: ExpectedHolder<Any?>,
    private val input: String,
    private val offset: Int,
    private val length: Int
) : () -> String {

    /**
     * The range is inclusive: offset 2 and length 3 quote indices 2 to 5.
     */
    override fun invoke() = "Expected ${expected.value} but got ${input.substring(offset..offset + length)}"
}
