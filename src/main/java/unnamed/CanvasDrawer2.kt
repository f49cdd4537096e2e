/*
 * Forwards each call unchanged to the matching android.graphics.Canvas method, so callers reach
 * these Canvas overloads through one object. Every member is a single delegation with no checks or
 * conversions of its own.
 */
package unnamed

import android.graphics.BlendMode
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.RenderNode
import android.graphics.text.MeasuredText

internal object CanvasDrawer2 {
  public fun drawTextRun(
    canvas: Canvas,
    text: MeasuredText,
    start: Int,
    end: Int,
    contextStart: Int,
    contextEnd: Int,
    x: Float,
    y: Float,
    isRtl: Boolean,
    paint: Paint,
  ): Unit = canvas.drawTextRun(text, start, end, contextStart, contextEnd, x, y, isRtl, paint)

  /**
   * color is a packed Long color, unlike the Int ARGB overload used by drawColorWithBlendMode.
   */
  public fun drawLongColor(canvas: Canvas, color: Long): Unit = canvas.drawColor(color)

  public fun disableZ(canvas: Canvas): Unit = canvas.disableZ()

  public fun enableZ(canvas: Canvas): Unit = canvas.enableZ()

  public fun drawLongColorWithBlendMode(
    canvas: Canvas,
    color: Long,
    mode: BlendMode,
  ): Unit = canvas.drawColor(color, mode)

  public fun drawColorWithBlendMode(
    canvas: Canvas,
    color: Int,
    mode: BlendMode,
  ): Unit = canvas.drawColor(color, mode)

  public fun drawRenderNode(canvas: Canvas, renderNode: RenderNode): Unit = canvas.drawRenderNode(renderNode)

  /**
   * outerRadii and innerRadii are per-corner x/y pairs of eight floats each, as
   * Canvas.drawDoubleRoundRect expects; the region between outer and inner is what gets filled.
   */
  public fun drawDoubleRoundRectArrays(
    canvas: Canvas,
    outer: RectF,
    outerRadii: FloatArray,
    inner: RectF,
    innerRadii: FloatArray,
    paint: Paint,
  ): Unit = canvas.drawDoubleRoundRect(outer, outerRadii, inner, innerRadii, paint)

  /**
   * Gives each rectangle one uniform corner radius pair instead of per-corner arrays.
   */
  public fun drawDoubleRoundRectRadii(
    canvas: Canvas,
    outer: RectF,
    outerRx: Float,
    outerRy: Float,
    inner: RectF,
    innerRx: Float,
    innerRy: Float,
    paint: Paint,
  ): Unit = canvas.drawDoubleRoundRect(outer, outerRx, outerRy, inner, innerRx, innerRy, paint)
}
