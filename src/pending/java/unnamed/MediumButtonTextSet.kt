/*
 * Pairs a text style with an optional format switch; of the two typography-based presets, only
 * Formatted sets a switch.
 */
package unnamed

internal data class MediumButtonTextSet(
    val textStyle: TextStyle,
    val textFormat: FunctionSwitch?
) {

    companion object {
        val Plain = MediumButtonTextSet(textStyle = typography.mediumButtonPlain, textFormat = null)

        val Formatted = MediumButtonTextSet(textStyle = typography.mediumButtonFormatted, textFormat = FunctionSwitch(5))
    }
}
