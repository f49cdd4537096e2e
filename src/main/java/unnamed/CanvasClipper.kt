/*
 * Stateless helpers that each forward to the matching Android Canvas clipOutPath or clipOutRect
 * overload, which removes the given shape from the canvas's current clip.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF

object CanvasClipper {

    /**
     * Every helper returns the Canvas result, which is true when the resulting clip is not empty.
     */
    fun clipOutPath(canvas: Canvas, path: Path): Boolean = canvas.clipOutPath(path)

    fun clipOutRectBounds(canvas: Canvas, rect: Rect): Boolean = canvas.clipOutRect(rect)

    fun clipOutRectF(canvas: Canvas, rect: RectF): Boolean = canvas.clipOutRect(rect)

    fun clipOutRectFloats(canvas: Canvas, left: Float, top: Float, right: Float, bottom: Float): Boolean =
        canvas.clipOutRect(left, top, right, bottom)

    fun clipOutRectInts(canvas: Canvas, left: Int, top: Int, right: Int, bottom: Int): Boolean =
        canvas.clipOutRect(left, top, right, bottom)
}
