/*
 * A four-cell numeric code entry view that acts as its own text editor. It opens a number
 * keyboard, collects digit key-ups into a character list, and mirrors that list into child
 * CodeNumberView cells. Every change, whether typed, deleted or set through value, runs
 * updateCells and then notifies onValueChangedListener with the joined string. Soft-keyboard
 * deletes go through DeleteInputConnection as DEL key events, so they reach onKeyUp the same way
 * as hardware keys.
 */
package com.ixratia.uilib.components

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.LinearLayout
import com.ixratia.wheely.R
import unnamed.ViewHelpers

typealias OnValueChangedListener = (code: String) -> Unit

class ConfirmCodeInputView : LinearLayout {

    var onValueChangedListener: OnValueChangedListener? = null

    /**
     * Entered characters in order; onKeyUp keeps this at four or fewer, but the value setter puts
     * no limit on its length or content.
     */
    private val digits = ArrayList<Char>()

    var value: String
        get() = digits.joinToString("")
        set(code) = digits.run {
            clear()
            for (c in code) {
                add(c)
            }
            updateCells()
            onValueChangedListener?.invoke(value)
        }

    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs, 0) {
        isFocusableInTouchMode = true
        defaultFocusHighlightEnabled = false

        // The same params instance is passed to all four cells: weight 1 splits the width evenly,
        // with equal margins on both sides.
        LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1f).apply {
            marginStart = resources.getDimensionPixelSize(R.dimen.code_number_margin)
            marginEnd = resources.getDimensionPixelSize(R.dimen.code_number_margin)

            repeat(4) {
                addView(CodeNumberView(context), this)
            }

            (getChildAt(0) as CodeNumberView).state = CodeNumberView.State.ACTIVE
        }
    }

    /**
     * Cell i is ACTIVE when it is the next to fill, ENTERED with its digit when filled, otherwise
     * NOT_ENTERED; e.g. with two digits, cells 0 and 1 are ENTERED, 2 is ACTIVE and 3 is
     * NOT_ENTERED. Unfilled cells get the code "0".
     */
    fun updateCells() {
        for (i in 0 until childCount) {
            val codeNumberView = getChildAt(i) as CodeNumberView

            val code = when {
                i == digits.size -> {
                    codeNumberView.state = CodeNumberView.State.ACTIVE
                    "0"
                }
                i < digits.size -> {
                    codeNumberView.state = CodeNumberView.State.ENTERED
                    digits[i].toString()
                }
                else -> {
                    codeNumberView.state = CodeNumberView.State.NOT_ENTERED
                    "0"
                }
            }

            codeNumberView.code = code
        }
    }

    /**
     * Returning true lets the input method treat this plain layout as a text editor, so a soft
     * keyboard can attach to it.
     */
    override fun onCheckIsTextEditor(): Boolean {
        return true
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE
        // With fullEditor false, BaseInputConnection turns committed text into key events, which
        // arrive in onKeyUp.
        return DeleteInputConnection(this, false)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {

        // DEL is consumed even when nothing is entered; digits past the fourth are dropped but
        // still consumed; other keys get the default handling.
        return if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (digits.isNotEmpty()) {
                digits.removeAt(digits.size - 1)
                updateCells()
                onValueChangedListener?.invoke(value)
            }
            true
        } else {
            // unicodeChar is 0 for non-printing keys, which fails the digit test.
            val char = event.unicodeChar.toChar()
            if (char.isDigit()) {
                if (digits.size < 4) {
                    digits.add(char)
                    updateCells()
                    onValueChangedListener?.invoke(value)
                }
                true
            } else {
                super.onKeyUp(keyCode, event)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        // ACTION_DOWN must be consumed for ACTION_UP to arrive; on up the view clicks and passes
        // itself to ViewHelpers.installTouchListener.
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> true
            MotionEvent.ACTION_UP -> {
                super.performClick()
                ViewHelpers.installTouchListener(this)
                true
            }
            else -> false
        }
    }

    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    class DeleteInputConnection(targetView: View?, fullEditor: Boolean) : BaseInputConnection(targetView, fullEditor) {
        override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
            // The lengths are ignored: each delete request becomes a single DEL key-up, which
            // removes exactly one digit.
            return sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
        }
    }


}
