/*
 * Holds a selection's start and end anchors (direction, offset, selectable id) and whether the
 * handles crossed.
 */
package unnamed

data class Selection2(
    val start: AnchorInfo,
    val end: AnchorInfo,
    val handlesCrossed: Boolean,
) {

    override fun toString(): String =
        "Selection(start=$start, end=$end, handlesCrossed=$handlesCrossed)"

    data class AnchorInfo(
        val direction: R82,
        val offset: Int,
        val selectableId: Long,
    )
}
