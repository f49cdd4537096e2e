/*
 * Extends Cell by inflating the cell_progress layout into the leading-content ViewStub and
 * exposing the inflated view as progressBar, so callers can show or hide it.
 */
package com.ixratia.app.design

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R
import unnamed.inflateStub

class ProgressCell(
    context: Context,
    attrs: AttributeSet?
) : Cell(context, attrs, R.attr.progressCellStyle) {

    val progressBar: View

    init {
        progressBar = (findViewById<View>(R.id.cell_leading_content) as ViewStub).inflateStub(R.layout.cell_progress)
    }
}
