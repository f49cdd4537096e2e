/*
 * Fits each line the span covers to lineHeight, splitting the added or removed space above and
 * below by topRatio. chooseHeight computes the adjusted metrics on its first call with positive
 * height and caches them, so later lines reuse those values. When alignTop or alignBottom is set,
 * the line starting at 0 keeps its ascent and the line ending at spanEnd keeps its descent.
 */
package unnamed

import android.graphics.Paint
import android.text.style.LineHeightSpan
import kotlin.math.abs
import kotlin.math.ceil

class TopRatioLineHeightSpan(
  private val lineHeight: Float,
  private val spanEnd: Int,
  private val alignTop: Boolean,
  private val alignBottom: Boolean,
    topRatio: Float
) : LineHeightSpan {
  private val topRatio: Float
  private var cachedTop: Int = Int.MIN_VALUE
  private var cachedAscent: Int = Int.MIN_VALUE
  private var cachedDescent: Int = Int.MIN_VALUE
  private var cachedBottom: Int = Int.MIN_VALUE
  var ascentDelta: Int = 0
    private set
  var descentDelta: Int = 0
    private set

  init {
    check(topRatio in 0.0f..1.0f || topRatio == -1.0f) { "topRatio should be " + "in [0..1] range or -1" }
    this.topRatio = topRatio
  }

  override fun chooseHeight(
    text: CharSequence,
    start: Int,
    end: Int,
    spanstartv: Int,
    v: Int,
    fm: Paint.FontMetricsInt,
  ) {
    val originHeight: Int = fm.descent - fm.ascent
    if (originHeight <= 0) {
      return
    }
    val first: Boolean = start == 0
    val last: Boolean = end == spanEnd
    if (first && last && alignTop && alignBottom) {
      // we are on the top and bottom of the text
      return
    }
    if (cachedTop == Int.MIN_VALUE) {
      val desiredHeight: Int = ceil(lineHeight).toInt()
      val required: Int = desiredHeight - originHeight
      var ratio: Float = topRatio
      // A ratio of -1 takes the ratio from the font itself: ascent -80 and descent 20 give 0.8.
      if (ratio == -1.0f) {
        ratio = abs(fm.ascent.toFloat()) / (fm.descent - fm.ascent)
      }
      val addTop: Int
      // With lineHeight 120, ascent -80, descent 20 and ratio 0.8, required is 20 and addTop is
      // ceil(0.2*20)=4. That makes the bottom 24 and the ascent -96.
      addTop = if (required <= 0) {
        ceil(required * ratio).toInt()
      } else {
        ceil((1 - ratio) * required).toInt()
      }
      cachedBottom = fm.descent + addTop
      cachedAscent = cachedBottom - desiredHeight
      cachedTop = if (alignTop) fm.ascent else cachedAscent
      cachedDescent = if (alignBottom) fm.descent else cachedBottom
      ascentDelta = fm.ascent - cachedTop
      descentDelta = cachedDescent - fm.descent
    }
    fm.ascent = if (first) cachedTop else cachedAscent
    fm.descent = if (last) cachedDescent else cachedBottom
  }
}
