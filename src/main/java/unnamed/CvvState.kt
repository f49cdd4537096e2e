/*
 * CVV entry state whose toString prints no field values, not even the CVV itself.
 */
package unnamed

internal data class CvvState(
        val cvv: String = "",
        val expectedLength: Int = 0,
        val inputState: InputState = InputState.Init
) {
    override fun toString(): String = "CvvState()"
}
