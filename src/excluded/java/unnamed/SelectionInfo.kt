/*
 * Selection offsets plus the text layout that gives each offset's text direction, used for anchors
 * and for toString.
 */
package unnamed

class SelectionInfo(
    val start: Int,
    val end: Int,
    val prevOffset: Int,
    val text: TextLayoutResult
) {

    fun selectionAt(i: Int): Selection.AnchorInfo =
        Selection.AnchorInfo(text.getTextDirectionForOffset(i), i, 1L)

    override fun toString() = "SelectionInfo(id=1, range=" +
            "(${start}-${text.getTextDirectionForOffset(start)},$end-${text.getTextDirectionForOffset(end)}), prevOffset=$prevOffset)"
}
