/*
 * List cell that shows a price and a pre-discount price. A progress view is inflated into the
 * leading stub and a price layout into the title stub. Both texts start from the cell's styled
 * attributes, read with servicePriceCellStyle as the default style.
 */
package com.ixratia.app.architecture.screens.home.ride.servicepicker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.TextView

import com.ixratia.wheely.R

import unnamed.ListCellView
import unnamed.Styleables
import unnamed.ViewInflater

class ServicePriceCell : ListCellView {
    val progressBar: View =
        ViewInflater.inflate(findViewById<ViewStub>(R.id.cell_leading_content), R.layout.cell_progress)

    val price: TextView
    val priceNoDiscount: TextView

    constructor(context: Context, attributeSet: AttributeSet?) : super(
        context,
        attributeSet,
        R.attr.servicePriceCellStyle
    ) {
        val priceView = ViewInflater.inflate(titleViewStub, R.layout.cell_service_price)
        price = priceView.findViewById(R.id.price_cell_price)
        priceNoDiscount = priceView.findViewById(R.id.price_cell_price_no_discount)
        val styledAttributes =
            context.obtainStyledAttributes(attributeSet, Styleables.ServicePriceCell, R.attr.servicePriceCellStyle, 0)
        // Indices 0 and 1 are positions in Styleables.ServicePriceCell, and the finally block
        // recycles the array even if getText throws.
        try {
            price.text = styledAttributes.getText(0)
            priceNoDiscount.text = styledAttributes.getText(1)
        } finally {
            styledAttributes.recycle()
        }
    }
}
