/*
 * A base cell whose stub is inflated into a ReduxEditText, with one of two layouts picked by a
 * styled attribute. The text color, hint color, initial text, hint, input type and IME options all
 * come from the same attributes.
 */
package com.ixratia.app.design

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import com.ixratia.commons.ui.ReduxEditText
import com.ixratia.wheely.R
import unnamed.BaseCell
import unnamed.resolveColor

class EditTextCell(context: Context, attrs: AttributeSet?) :
    BaseCell(context, attrs, R.attr.editTextCellStyle) {

    lateinit var editText: ReduxEditText

    init {
        val a = this.context.obtainStyledAttributes(
            attrs,
            R.styleable.EditTextCell, R.attr.editTextCellStyle, 0
        )
        val titleViewStub = titleViewStub
        // Index 5 holds the edit text style, which picks the layout
        titleViewStub.layoutResource = when (a.getInt(5, 0)) {
            0 -> R.layout.cell_edit_text_body
            1 -> R.layout.cell_edit_text_htitle3
            else -> error("Unknown edit text style attribute Id")
        }
        editText = titleViewStub.inflate() as ReduxEditText
        editText.apply {
            setTextColor(a.getColor(0, this@EditTextCell.resolveColor(R.color.black)))
            setHintTextColor(a.getColor(2, this@EditTextCell.resolveColor(R.color.grey_400)))
            // Text is set only when the attribute is present, so a missing value keeps whatever
            // text the layout gives.
            a.getText(6)?.let { setText(it) }
            setHint(a.getText(1))
            // With no attribute, the input type is TYPE_NULL and IME options are 0.
            inputType = a.getInt(4, InputType.TYPE_NULL)
            imeOptions = a.getInt(3, 0)
        }
        a.recycle()
    }
}
