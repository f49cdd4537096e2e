/*
 * An image view that reads styled attributes once at construction: the flag at index 0 clips it to
 * an oval, and the flag at index 1 sets an oval outline as the foreground drawable. The outline's
 * stroke width and colour come from indices 3 and 2.
 */
package com.ixratia.uilib.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import unnamed.StyleableAttrs
import unnamed.clipToOval

class WheelyImageView(
        context: Context,
        attrs: AttributeSet?
) : AppCompatImageView(context, attrs, 0) {

    init {
        context.obtainStyledAttributes(attrs, StyleableAttrs.ATTRS, 0, 0).apply {
            if (getBoolean(0, false)) {
                clipToOval()
            }
            if (getBoolean(1, false)) {
                val border = ShapeDrawable(OvalShape())
                        .apply {
                            // Width defaults to 1 pixel and colour to red when the attributes are
                            // absent; STROKE draws only the outline, leaving the image visible
                            // inside.
                            paint.strokeWidth = getDimension(3, 1.0f)
                            paint.color = getColor(2, Color.RED)
                            paint.style = Paint.Style.STROKE
                        }
                foreground = border
            }
            // Returns the TypedArray, so no attribute may be read after this call.
            recycle()
        }
    }
}
