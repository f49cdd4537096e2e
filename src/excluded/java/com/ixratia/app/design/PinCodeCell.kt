/*
 * A cell holding a centered, wrap-content field for a numeric PIN. It always uses the htitle3 edit
 * text layout and reads no styled attributes.
 */
package com.ixratia.app.design

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import com.ixratia.commons.ui.ReduxEditText
import com.ixratia.wheely.R
import unnamed.BaseCell
import unnamed.PinCodeTransformationMethod

class PinCodeCell(context: Context, attrs: AttributeSet?) :
    BaseCell(context, attrs, R.attr.editTextCellStyle) {

    val editText: ReduxEditText

    init {
        val titleViewStub = titleViewStub
        titleViewStub.layoutResource = R.layout.cell_edit_text_htitle3
        editText = titleViewStub.inflate() as ReduxEditText
        editText.run {
            // This is the number class with the password variation, so the keyboard offers digits
            // only.
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            imeOptions = EditorInfo.IME_ACTION_NONE
            transformationMethod = PinCodeTransformationMethod()
            (layoutParams as LinearLayout.LayoutParams).apply {
                gravity = Gravity.CENTER_HORIZONTAL
                // Wrap content lets the horizontal gravity center the field within the cell.
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            letterSpacing = PIN_LETTER_SPACING
            hint = PIN_HINT
            // This runs after the letter spacing is set, so the measured width of the
            // four-character hint includes the spacing. The field therefore keeps at least that
            // width while it is empty or short.
            minWidth = paint.measureText(PIN_HINT).toInt()
        }
    }

    private companion object {
        private const val PIN_HINT = "0000"
        private const val PIN_LETTER_SPACING = 0.7f
    }
}
