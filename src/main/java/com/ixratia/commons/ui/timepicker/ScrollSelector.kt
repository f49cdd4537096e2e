// Written from its callers: the date sheet (SelectDateBottomSheetHolder) and its layout (bottomsheet_select_date); the
// first commit names the view but holds no file of it. Only the members the sheet calls.
package com.ixratia.commons.ui.timepicker

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/** A wheel of labels; the sheet reads the index turned to. */
class ScrollSelector @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NumberPicker(context, attrs) {

    init {
        wrapSelectorWheel = false
    }

    fun setValues(values: List<String>) {
        // The shown values change size with the list: clear them before the new bounds.
        displayedValues = null
        minValue = 0
        maxValue = values.lastIndex.coerceAtLeast(0)
        displayedValues = if (values.isEmpty()) null else values.toTypedArray()
    }

    var selectedIndex: Int
        get() = value
        set(index) {
            value = index.coerceIn(minValue, maxValue)
        }
}
