/*
 * Forwards calls to android.graphics.Canvas: drawGlyphs draws glyphs of one Font at explicit
 * positions, and the two drawPatch overloads stretch a NinePatch into an Int or Float rectangle.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.NinePatch
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.fonts.Font

object CanvasDrawer3 {

    fun drawGlyphs(
        canvas: Canvas,
        glyphIds: IntArray,
        glyphIdOffset: Int,
        positions: FloatArray,
        positionOffset: Int,
        glyphCount: Int,
        font: Font,
        paint: Paint,
    ) {
        // Reads glyphCount ids from glyphIds starting at glyphIdOffset, and x,y pairs from
        // positions starting at positionOffset.
        canvas.drawGlyphs(
            glyphIds,
            glyphIdOffset,
            positions,
            positionOffset,
            glyphCount, font, paint
        )
    }

    fun drawPatch(canvas: Canvas, patch: NinePatch, dst: Rect, paint: Paint?) {
        canvas.drawPatch(patch, dst, paint)
    }

    fun drawPatch(canvas: Canvas, nativePatch: NinePatch, dst: RectF, paint: Paint?) {
        canvas.drawPatch(nativePatch, dst, paint)
    }
}
