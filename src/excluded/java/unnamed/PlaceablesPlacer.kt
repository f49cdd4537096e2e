package unnamed

/**
 * Places pre-measured placeables at the given offsets, aligning each one
 * within the available size.
 */
class PlaceablesPlacer(
    val placeables: Array<PlaceableNode>,
    val ee: RowColumnPolicy,
    val width: Int, // Available size used for alignment
    val offsets: IntArray // Position of each placeable
) : (PlaceableNode.Scope) -> Unit {

    override fun invoke(scope: PlaceableNode.Scope) {
        placeables.forEachIndexed { index, er ->
            val parentData = er.parentData()
            val alignment = (parentData as? AlignmentParentData)?.alignment

            // Alignment receives the leftover space. For example, width 100 and a placeable 40
            // wide give 60.
            val align = alignment?.align(this.width - er.width, DirectionMode.Ltr)
                        ?: ee.defaultAlignment.align(0, this.width - er.width) // Use default alignment calculation if no specific alignment is provided

            // Layout direction is always Ltr here. Offsets must have at least one entry per
            // placeable.
            PlaceableNode.Scope.place(scope, er, this.offsets[index], align)
        }
    }
}
