/*
 * Declares the steps a layout hands off for its children: measuring a placeable along the main and
 * cross axes, packing constraints into a Long, working out child positions from their sizes, and
 * placing the children between start and end.
 */
package unnamed

interface ChildLayoutPolicy {
    fun arrangeChildren(
        layoutSize: Int,
        sizes: IntArray,
        positions: IntArray,
        scope: sm1,
    )

    fun createConstraints(
        mainAxisMin: Int,
        crossAxisMin: Int,
        mainAxisMax: Int,
        fill: Boolean,
    ): Long

    fun crossAxisSize(placeable: ER1): Int

    fun mainAxisSize(placeable: ER1): Int

    fun placeChildren(
        placeables: Array<ER1>,
        scope: sm1,
        positions: IntArray,
        width: Int,
        height: Int,
        offsets: IntArray,
        line: Int,
        start: Int,
        end: Int,
    ): qm1
}
