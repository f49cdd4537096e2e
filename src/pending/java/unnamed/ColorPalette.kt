/*
 * Holds the default selection colors, a primary color and the same color at 40% alpha, plus a
 * composition local that supplies them.
 */
package unnamed

object ColorPalette {

    val localSelectionColors = providableLocalOf { defaultSelectionColors }

    val defaultSelectionColors: SelectionColors

    init {
        val primaryColor = MathUtils2.colorOf(4282550004L)
        defaultSelectionColors = SelectionColors(
            primaryColor,
            ButtonMetrics.withAlpha(
                primaryColor,
                0.4f
            )
        )
    }
}
