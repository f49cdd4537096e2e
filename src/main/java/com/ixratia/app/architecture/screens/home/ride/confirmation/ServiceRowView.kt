/*
 * Shows one service row: a title, an optional info icon, a progress indicator and a price, which
 * may come with a struck-through undiscounted price. setViewModel first calls
 * setPricesOrientation, which edits the constraints of the two price views and the progress top
 * margin through a ConstraintSet cloned from the current layout. It then sets texts and
 * visibilities from the LinkItem. A price range places the undiscounted price below the price, and
 * both stretch to their constraints. Any other price sets the two side by side at wrap width.
 * Child views are found once in init, after inflation.
 */
package com.ixratia.app.architecture.screens.home.ride.confirmation

import android.content.Context
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.ixratia.uilib2.particles.Text
import com.ixratia.wheely.R

import unnamed.SpannableBuilder
import unnamed.PriceDisplay
import unnamed.LinkItem
import unnamed.inflateInto

internal class ServiceRowView @kotlin.jvm.JvmOverloads
/**
 * R.attr.serviceRowStyle is passed as the default style attribute, so the theme's value for it
 * styles the row.
 */
constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, R.attr.serviceRowStyle) {

    private val title: Text
    private val infoIcon: View
    private val price: Text
    private val priceNoDiscount: Text
    private val progress: View

    // These ids exist because ConstraintSet addresses children by id, not by view.
    private val titleId = R.id.service_row_title
    private val priceId = R.id.service_row_price
    private val priceNoDiscountId = R.id.service_row_price_no_discount
    // Pixel sizes are read from resources once, at construction.
    private val horizontalMarginStart: Int = context.resources.getDimensionPixelSize(R.dimen.service_row_horizontal_margin_start)
    private val progressTopMarginNoShow: Int = context.resources.getDimensionPixelSize(R.dimen.service_row_progress_top_margin_no_show)
    private val progressTopMargin1Line: Int = context.resources.getDimensionPixelSize(R.dimen.service_row_progress_top_margin_1_line)
    private val progressTopMargin2Lines: Int = context.resources.getDimensionPixelSize(R.dimen.service_row_progress_top_margin_2_lines)
    private val priceNoDiscount1LineStart: Int = context.resources.getDimensionPixelSize(R.dimen.service_row_price_no_discount_1_line_start)
    private val priceNoDiscount2LinesBottom: Int = context.resources.getDimensionPixelSize(R.dimen.service_row_price_no_discount_2_lines_bottom)

    init {
        // Inflation must come before the findViewById calls, or they would find no children.
        inflateInto(this, R.layout.view_service_row)
        title = findViewById(R.id.service_row_title)
        infoIcon = findViewById(R.id.service_row_info_icon)
        price = findViewById(R.id.service_row_price)
        priceNoDiscount = findViewById(R.id.service_row_price_no_discount)
        progress = findViewById(R.id.service_row_progress)
    }

    private fun setPricesOrientation(viewModel: PriceDisplay) {
        ConstraintSet().apply {
            // Only a PriceWithDiscount can be a range; every other PriceDisplay counts as not a
            // range.
            val isPriceRange = (viewModel as? PriceDisplay.PriceWithDiscount)?.isRange == true
            // Cloning copies the current constraints, so only the ones set below change when
            // applyTo runs.
            clone(this@ServiceRowView)

            // Prices orientation
            if (isPriceRange) {
                // Stacked layout: the price's bottom constraint is cleared, and the undiscounted
                // price hangs from the price's bottom, starting at the parent start plus
                // horizontalMarginStart.
                constrainWidth(priceId, ConstraintSet.MATCH_CONSTRAINT)
                clear(priceId, ConstraintSet.BOTTOM)
                constrainWidth(priceNoDiscountId, ConstraintSet.MATCH_CONSTRAINT)
                connect(priceNoDiscountId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, horizontalMarginStart)
                connect(priceNoDiscountId, ConstraintSet.TOP, priceId, ConstraintSet.BOTTOM)
            } else {
                // Side-by-side layout: the price is pinned to the parent bottom, and the
                // undiscounted price starts after the price's end and sits below the title.
                constrainWidth(priceId, ConstraintSet.WRAP_CONTENT)
                connect(priceId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, priceNoDiscount2LinesBottom)
                constrainWidth(priceNoDiscountId, ConstraintSet.WRAP_CONTENT)
                connect(priceNoDiscountId, ConstraintSet.START, priceId, ConstraintSet.END, priceNoDiscount1LineStart)
                connect(priceNoDiscountId, ConstraintSet.TOP, titleId, ConstraintSet.BOTTOM)
            }

            // Progress top margin
            val progressMarginTop = when {
                // For example, NotShow gives the no-show margin, Price or NoPrice gives the 1-line
                // margin, and a PriceWithDiscount with isRange true gives the 2-lines margin.
                viewModel == PriceDisplay.NotShow -> progressTopMarginNoShow
                viewModel is PriceDisplay.NoPrice || viewModel is PriceDisplay.Price -> progressTopMargin1Line
                viewModel is PriceDisplay.PriceWithDiscount -> if (viewModel.isRange) progressTopMargin2Lines else progressTopMargin1Line
                else -> throw NoWhenBranchMatchedException()
            }
            setMargin(R.id.service_row_progress, ConstraintSet.TOP, progressMarginTop)
            // Nothing on screen changes until the edited set is applied back to this row.
            applyTo(this@ServiceRowView)
        }
    }

    fun setViewModel(viewModel: LinkItem) {
        title.text = viewModel.text
        title.visibility = VISIBLE
        infoIcon.visibility = if (viewModel.infoVisible) VISIBLE else GONE
        progress.visibility = if (viewModel.loading) VISIBLE else GONE
        val priceDisplay = viewModel.price

        // Constraints are set before visibilities and texts, so they match the PriceDisplay shown
        // in this call.
        setPricesOrientation(priceDisplay)

        // While loading, the price is INVISIBLE rather than GONE, so it keeps its space; NotShow
        // is GONE whether loading or not.
        val priceVisibility = if (viewModel.loading) {
            if (priceDisplay is PriceDisplay.NotShow) GONE else INVISIBLE
        } else {
            if (priceDisplay is PriceDisplay.NotShow) GONE else VISIBLE
        }

        price.visibility = priceVisibility
        // Only a discounted price shows the undiscounted one, hidden but still laid out while
        // loading.
        val discountVisibility = if (priceDisplay is PriceDisplay.PriceWithDiscount) {
            if (viewModel.loading) View.INVISIBLE else VISIBLE
        } else {
            GONE
        }
        priceNoDiscount.visibility = discountVisibility

        // NotShow leaves the earlier texts in place; its price views are GONE anyway.
        when (priceDisplay) {
            is PriceDisplay.NoPrice -> {
                price.text = priceDisplay.title
            }
            is PriceDisplay.Price -> {
                price.text = priceDisplay.price
            }
            is PriceDisplay.PriceWithDiscount -> {
                price.text = priceDisplay.discountedPrice
                // The span is pushed before the price and popped after it, so the strikethrough
                // covers exactly the undiscounted price.
                val strPrice = SpannableBuilder().apply {
                    pushSpan(StrikethroughSpan())
                    append(priceDisplay.price)
                    popSpan()
                }.build()
                priceNoDiscount.text = strPrice
            }
            PriceDisplay.NotShow -> Unit
        }
    }
}
