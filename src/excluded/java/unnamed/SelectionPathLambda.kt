/*
 * Appends the selection outline for a character range of one paragraph slice to a shared graphics
 * path. The stored start and end are mapped into the paragraph's own offsets and checked. A
 * platform selection path is then built, shifted down by the layout's top padding and then by the
 * slice's top, and added to the destination.
 */
package unnamed

import android.graphics.Path
import kotlin.jvm.internal.Lambda

class SelectionPathLambda(
    val destination: GraphicsPath,
    val start: Int,
    val end: Int,
) : Lambda<Any>(1), Function1<Any?, Any> {

    
    override fun invoke(p: Any?): Any {
        val slice = p as ParagraphSlice

        val paragraph = slice.paragraph
        val rangeStart = slice.TextRangeOffsetMap(start)
        val rangeEnd = slice.TextRangeOffsetMap(end)
        val text = paragraph.text
        // Mapped offsets must satisfy 0 <= start <= end <= text length, or this throws.
        if (rangeStart < 0 || rangeStart > rangeEnd || rangeEnd > text.length) {
            throw IllegalArgumentException("start($rangeStart) or end($rangeEnd) is out of range [0..${text.length}], or start > end!")
        }
        val path = Path()
        val layout = paragraph.textLayout
        layout.platformLayout.getSelectionPath(rangeStart, rangeEnd, path)
        val lineTopOffset = layout.topPadding
        if (lineTopOffset != 0 && !path.isEmpty) {
            path.offset(0.0f, lineTopOffset.toFloat())
        }
        val selection = GraphicsPath(path)
        selection.translate(OffsetPacker.pack(0f, slice.top))
        this.destination.addPath(selection, 0L)
        return Unit
    }
}
