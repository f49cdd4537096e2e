/*
 * Shows one service option as a title, a price, an optional struck-through old price and a
 * divider, filled from a ServiceRowViewModel. setViewModel styles and shows the title, sets the
 * divider, then calls setPricesOrientation and sets the price visibilities. setPricesOrientation
 * clones the current constraints, places the old price beside or under the new price, and sets the
 * divider's top margin before applying them. Price texts are written last, and only for price
 * kinds that carry one.
 */
package com.ixratia.app.features.home.ride.confirmation

import android.content.Context
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.ixratia.app.R
import com.ixratia.uilib2.particles.Text

import unnamed.LayoutInflation
import unnamed.ServicePrice
import unnamed.ServiceRowViewModel
import unnamed.SpanBuilder
import unnamed.UnhandledCase

class ServiceRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.serviceRowStyle
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Ids used with ConstraintSet in setPricesOrientation; the views themselves are looked up
     * separately in init.
     */
    private val titleId = R.id.view_service_row__title_text

    private val priceId = R.id.view_service_row__new_price_text

    private val oldPriceId = R.id.view_service_row__old_price_text

    /**
     * Margins are read once at construction; which one the divider gets depends on the price kind.
     */
    private val stackedOldPriceStartMargin = context.resources.getDimensionPixelSize(R.dimen.dimenRouteCheckboxLeftMargin)

    private val noPriceDividerMargin = context.resources.getDimensionPixelSize(2131166446)

    private val dividerMargin = context.resources.getDimensionPixelSize(R.dimen.dimenServiceRowVerticalPadding)

    private val stackedDividerMargin = context.resources.getDimensionPixelSize(R.dimen.dimenServiceRowVerticalPaddingBigTitle)

    private val oldPriceStartMargin = context.resources.getDimensionPixelSize(R.dimen.dimenServiceRowPriceLeftMargin)

    private val priceBottomMargin = context.resources.getDimensionPixelSize(R.dimen.dimenServiceRowPriceRightMargin)

    private val titleText: Text

    private val priceText: Text

    private val oldPriceText: Text

    private val divider: View

    /**
     * Each found view is cast to Text, so a layout whose ids point to other view types fails here
     * with a ClassCastException.
     */
    init {
        LayoutInflation.inflateInto(this, R.layout.view_service_row)
        val titleView = findViewById<View>(R.id.view_service_row__title_text)
        titleText = titleView as Text

        val priceView = findViewById<View>(R.id.view_service_row__new_price_text)
        priceText = priceView as Text

        val oldPriceView = findViewById<View>(R.id.view_service_row__old_price_text)
        oldPriceText = oldPriceView as Text

        divider = findViewById<View>(R.id.view_service_row__divider)
    }

    private fun setPricesOrientation(viewModel: ServicePrice) {

        val set = ConstraintSet()
        val hasOldPrice = viewModel is ServicePrice.Discounted
        val isVertical = viewModel is ServicePrice.Discounted && viewModel.vertical
        // Starting from clone keeps every constraint from the layout and changes only the ones set
        // below.
        set.clone(this)
        // Stacked: both prices stretch to their constraints (width 0), the new price loses its
        // bottom link, and the old price hangs below it, indented from the parent start. Side by
        // side: both wrap content, the new price is tied to the parent bottom, and the old price
        // sits after it, below the title.
        if (isVertical) {
            set.constrainWidth(priceId, 0)
            set.clear(priceId, 4)
            set.constrainWidth(oldPriceId, 0)
            set.connect(oldPriceId, 6, 0, 6, stackedOldPriceStartMargin)
            set.connect(oldPriceId, 3, priceId, 4)
        } else {
            set.constrainWidth(priceId, -2)
            set.connect(priceId, 4, 0, 4, priceBottomMargin)
            set.constrainWidth(oldPriceId, -2)
            set.connect(oldPriceId, 6, priceId, 7, oldPriceStartMargin)
            set.connect(oldPriceId, 3, titleId, 4)
        }
        val nextMargin: Int

        // Divider top margin: no price gets noPriceDividerMargin, a stacked discount gets
        // stackedDividerMargin, and fixed, estimate and side-by-side discounts use dividerMargin.
        if (viewModel == ServicePrice.None)
            nextMargin = noPriceDividerMargin
        else if (viewModel is ServicePrice.Fixed)
            nextMargin = dividerMargin
        else if (viewModel is ServicePrice.Estimate)
            nextMargin = dividerMargin
        else if (hasOldPrice) {
            if ((viewModel as ServicePrice.Discounted).vertical)
                nextMargin = stackedDividerMargin
            else
                nextMargin = dividerMargin
        } else {
            // Any other price kind is reported and returns before applyTo, so this call applies
            // none of the constraint changes above.
            UnhandledCase.report()
            return
        }

        set.setMargin(R.id.view_service_row__divider, 3, nextMargin)
        set.applyTo(this)
    }

    fun setViewModel(viewModel: ServiceRowViewModel) {

        val showDivider = viewModel.showDivider
        val text = TitleStyler.styled(viewModel.title, this.getContext().getResources().getFont(R.font.dolvo_medium))
        titleText.setText(text)
        titleText.setVisibility(if(viewModel.showTitle) VISIBLE else GONE)

        val visibility = if(showDivider) View.VISIBLE else View.GONE
        divider.setVisibility(visibility)

        val price = viewModel.price
        setPricesOrientation(price)
        val priceVisibility : Int
        // With the divider shown, prices become INVISIBLE, so they keep their space but are not
        // drawn; without it they are VISIBLE. A None price is GONE either way, and the old price
        // is GONE for every kind except Discounted.
        if(showDivider)
        {
            if((price is ServicePrice.None))
                priceVisibility = GONE
            else
                priceVisibility = INVISIBLE
        }
        else
        if((price is ServicePrice.None))
            priceVisibility = GONE
        else
            priceVisibility = VISIBLE

        priceText.setVisibility(priceVisibility)
        val oldPriceVisibility : Int
        if(showDivider)
        {
            if(price is ServicePrice.Discounted)
                oldPriceVisibility = INVISIBLE
            else
                oldPriceVisibility = GONE
        }
        else
            if(price is ServicePrice.Discounted)
                oldPriceVisibility = VISIBLE
        else
                oldPriceVisibility = GONE

        oldPriceText.setVisibility(oldPriceVisibility)
        // Only Fixed, Estimate and Discounted write text. For None, the earlier texts stay in the
        // hidden views, and the old price text changes only for a discount.
        if(price is ServicePrice.Fixed)
            priceText.setText(price.text)
        else
            if(price is ServicePrice.Estimate)
                priceText.setText(price.text)
        else
            if(price is ServicePrice.Discounted)
            {
                priceText.setText(price.newPrice)
                // The old price is wrapped in a StrikethroughSpan so that it shows crossed out.
                val builder = SpanBuilder()
                builder.pushSpan(StrikethroughSpan())
                builder.append(price.oldPrice)
                builder.popSpan()
                oldPriceText.setText(builder.build())
            }
    }
}
