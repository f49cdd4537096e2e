/*
 * Postcode input state whose toString returns fixed text without field values, so the postcode
 * never appears in string output.
 */
package unnamed

internal data class PostcodeState(
    val postcode: String? = null,
    val count: Int = 0,
    val inputState: InputState = InputState.Default
) {
    fun copyWithInputState(inputState: InputState) = copy(inputState = inputState)

    override fun toString(): String = "PostcodeState()"
}
