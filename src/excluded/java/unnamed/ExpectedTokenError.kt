/*
 * Builds, only when invoked, an error message that names the expected pattern and quotes the input
 * from startPos up to the holder's current endPos.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ExpectedTokenError(
    private val expected: TokenPattern<Any>,
    private val input: String,
    private val startPos: Int,
    private val endPos: IntHolder,
) : Lambda<String>(0), () -> String {
    override fun invoke(): String =
        "Expected ${expected.description} but got ${input.subSequence(startPos, endPos.value).toString()}"
}
