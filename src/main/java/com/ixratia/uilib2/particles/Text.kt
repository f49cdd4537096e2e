package com.ixratia.uilib2.particles

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import unnamed.ViewExtensions

/**
 * The text particle of the second component library: a text view that takes its size, letter
 * spacing, line height and capitals from one [TextStyle], its alignment from [TextAlign] and its
 * truncation from [TextEllipsize].
 */
open class Text(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    /**
     * Sizes are in dp (as the style's text is laid out on a dp grid), the line height in dp, the
     * extra top and bottom padding in px. The H styles are the upper-case ("headline") forms.
     */
    enum class TextStyle(
        val textSize: Float,
        val letterSpacing: Float,
        val lineHeight: Int,
        val allCaps: Boolean,
        val topPadding: Int,
        val bottomPadding: Int
    ) {
        FOOTNOTE(13f, 0f, 18, false, 0, 0),
        HFOOTNOTE(13f, 0.08f, 18, true, 0, 0),
        BODY(17f, 0f, 22, false, 0, 0),
        HBODY(15f, 0.08f, 22, true, 0, 0),
        TITLE(28f, 0f, 34, false, 0, 0),
        HTITLE(22f, 0.06f, 34, true, 0, 0)
    }

    /** The styles under the names the medium cell uses. */
    object TextStyle2 {
        @JvmField val FOOTNOTE = TextStyle.FOOTNOTE
        @JvmField val BODY = TextStyle.BODY
        @JvmField val HBODY = TextStyle.HBODY
    }

    enum class TextAlign { START, CENTER }

    /** In the order of android:ellipsize (none, start, middle, end): layouts store the index. */
    enum class TextEllipsize(val truncateAt: TextUtils.TruncateAt?) {
        NONE(null),
        START(TextUtils.TruncateAt.START),
        MIDDLE(TextUtils.TruncateAt.MIDDLE),
        END(TextUtils.TruncateAt.END)
    }

    var style: TextStyle = TextStyle.BODY
        set(value) {
            field = value
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, value.textSize)
            letterSpacing = value.letterSpacing
            lineHeight = ViewExtensions.toPixelSize(value.lineHeight, this)
            isAllCaps = value.allCaps
            setPadding(paddingLeft, value.topPadding, paddingRight, value.bottomPadding)
        }

    @JvmName("applyStyle")
    fun setStyle(style: TextStyle) {
        this.style = style
    }

    var textAlign: TextAlign = TextAlign.START
        set(value) {
            field = value
            gravity = when (value) {
                TextAlign.START -> Gravity.START or Gravity.CENTER_VERTICAL
                TextAlign.CENTER -> Gravity.CENTER
            }
        }

    var textEllipsize: TextEllipsize = TextEllipsize.NONE
        set(value) {
            field = value
            ellipsize = value.truncateAt
        }

    init {
        style = TextStyle.BODY
    }
}
