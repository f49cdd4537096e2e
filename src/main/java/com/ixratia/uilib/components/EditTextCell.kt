/*
 * A list cell that inflates a ReduxEditText into the inherited title stub and configures it from
 * EditTextCell styled attributes. It then exposes that field as its InputProvider input. Enabling
 * or disabling the cell toggles the edit text along with it.
 */
package com.ixratia.uilib.components

import android.content.Context
import android.util.AttributeSet
import com.ixratia.coreandroid.ui.ReduxEditText
import com.ixratia.wheely.R
import unnamed.InputProvider
import unnamed.ListCellView
import unnamed.ViewExtensions2
import unnamed.inflateStub

class EditTextCell : ListCellView, InputProvider {

    lateinit var editText: ReduxEditText

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, R.attr.editTextCellStyle) {

        val array =
            context.obtainStyledAttributes(attrs, R.styleable.EditTextCell, R.attr.editTextCellStyle, 0)
        val etvStub = titleViewStub
        @Suppress("LiftReturnOrAssignment")
        val layoutRes = when (array.getInt(6, 0)) {
            0 -> R.layout.cell_edit_text_body
            1 -> R.layout.cell_edit_text_htitle3
            2 -> R.layout.cell_edit_text_title3
            else -> throw IllegalStateException("Unknown edit text style attribute Id")
        }
        editText = etvStub.inflateStub(layoutRes) as ReduxEditText

        // Text and hint colours fall back to the primary text and placeholder colours when unset.
        editText.setTextColor(array.getColor(0, ViewExtensions2.getColorFromAttr(R.color.base_text_primary, this)))
        editText.setHintTextColor(array.getColor(3, ViewExtensions2.getColorFromAttr(R.color.base_text_placeholder, this)))

        // Initial text is applied only when the attribute is present, so otherwise the layout's
        // own text stays.
        array.getText(7)?.let {
            editText.setText(it)
        }

        editText.setHint(array.getText(2))
        // Missing input type or IME options are passed on as 0.
        editText.setInputType(array.getInt(5, 0))
        editText.setImeOptions(array.getInt(4, 0))
        editText.cursorAtEndByDefault = array.getBoolean(1, false)

        array.recycle()
    }

    override val input: ReduxEditText
        get() = editText

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        editText.isEnabled = enabled
    }
}
