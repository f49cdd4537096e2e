/*
 * Works out the column slots of a staggered grid. It subtracts the horizontal padding from the
 * bounded width of the constraints. The column spec then splits what is left, using the
 * arrangement's spacing. Finally the arrangement places those slots left to right, and the
 * positions and slots are returned together.
 */
package unnamed

/**
 * Class to do the span layout for staggered grid.
 */
class StaggeredGridSpanLayout(
    val padding: xH1,
    val columns: By2.cON,
    val arrangement: Ui.cOm6,
) : (fa0, fW) -> jD0 {

    override fun invoke(
        density: fa0,
        constraints: fW,
    ): jD0 {
        val outerConstrains = constraints.C
        // An unbounded width would leave no finite space to divide into columns.
        require(fW.b(outerConstrains) != Int.MAX_VALUE) { "LazyVerticalStaggeredGrid's width should be bound by parent." }
        val contentPadding = androidx.compose.foundation.layout.coM9.Z(padding, M91.Ltr)
        val horizontalPadding = androidx.compose.foundation.layout.coM9.Code(padding, M91.Ltr) + contentPadding

        // Padding and spacing are converted to pixels through density before they are subtracted
        // or used.
        val mainAxisAvailableSize = fW.b(outerConstrains) - density.W0(horizontalPadding)
        val spacing = density.W0(arrangement.C())
        // resolve the columns with placement.
        val slots =
            columns.C(
                mainAxisAvailableSize,
                spacing,
            )
        // Holds one position per slot; arrangement.Code fills it in place.
        val positions = IntArray(slots.size)

        arrangement.Code(
            density,
            mainAxisAvailableSize,
            slots,
            M91.Ltr,
            positions,
        )
        return jD0(positions, slots)
    }
}
