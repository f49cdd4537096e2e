/*
 * Applies a TextAppearance style resource to text. The constructor reads size, text color, link
 * color and an optional font once and recycles the TypedArray. updateMeasureState sets typeface
 * and size, and updateDrawState applies those and then the colors.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TextAppearanceSpan(context: Context, attrId: Int): MetricAffectingSpan() {
    val textSizePx: Int
    val textColor: ColorStateList?
    val linkTextColor: ColorStateList?
    val typeface: Typeface?

    init {
        val ta: TypedArray = context.obtainStyledAttributes(attrId, androidx.appcompat.R.styleable.TextAppearance)
        // -1 marks an absent size; updateMeasureState applies only positive sizes, so the paint
        // keeps its own size then.
        textSizePx = ta.getDimensionPixelSize(androidx.appcompat.R.styleable.TextAppearance_android_textSize, -1)
        textColor = ta.getColorStateList(androidx.appcompat.R.styleable.TextAppearance_android_textColor)
        linkTextColor = ta.getColorStateList(androidx.appcompat.R.styleable.TextAppearance_android_textColorLink)

        // A missing font resource yields -1 and leaves typeface null, which updateMeasureState
        // still assigns to the paint.
        typeface = ta.getResourceId(10, -1)
            .takeIf { it != -1 }?.let { fontId -> FontLoader.load(context, fontId) }
        ta.recycle()
    }

    override fun updateDrawState(ds: TextPaint) {
        updateMeasureState(ds)
        // Colors are resolved for the paint's current drawableState, with 0 when the list has no
        // match.
        textColor?.let { textColor -> ds.color = textColor.getColorForState(ds.drawableState, 0) }
        linkTextColor?.let { linkTextColor -> ds.linkColor = linkTextColor.getColorForState(ds.drawableState, 0) }
    }

    override fun updateMeasureState(ds: TextPaint)
    {
        ds.typeface = typeface
        if (textSizePx > 0) {
            ds.textSize = textSizePx.toFloat()
        }
    }
}
