package com.ixratia.uilib.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.ixratia.wheely.R
import unnamed.colorOf
import unnamed.dpToPx

/**
 * One digit cell of [ConfirmCodeInputView]. It always holds a digit (the placeholder "0" keeps
 * the cell's size), shows it only once [State.ENTERED], and underlines the cell that takes the
 * next digit ([State.ACTIVE]).
 */
class CodeNumberView(context: Context) : AppCompatTextView(context) {

    enum class State { NOT_ENTERED, ACTIVE, ENTERED }

    var state: State = State.NOT_ENTERED
        set(value) {
            field = value
            setTextColor(if (value == State.ENTERED) colorOf(R.color.base_text_primary, this) else 0)
            linePaint.color = colorOf(
                if (value == State.ACTIVE) R.color.base_text_primary else R.color.base_border_default, this
            )
            invalidate()
        }

    var code: String
        get() = text.toString()
        set(value) {
            text = value
        }

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = dpToPx(2, this@CodeNumberView).toFloat() }

    init {
        gravity = Gravity.CENTER
        textSize = 28f
        code = "0"
        state = State.NOT_ENTERED
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val y = height - linePaint.strokeWidth / 2
        canvas.drawLine(0f, y, width.toFloat(), y, linePaint)
    }
}
