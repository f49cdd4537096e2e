/*
 * Shows a service's price, passenger count and baggage count, and crossfades between two copies of
 * those views when the displayed service changes. setInfo ignores data equal to what is already
 * shown and cancels any running crossfade. It then either binds the primary views directly or
 * starts an AnimatorFactory animation whose callbacks bind the crossfade copies (middleOperation)
 * and then the primary views (finishOperation). Both view sets are filled by the same top-level
 * bindInfoViews routine.
 */
package com.ixratia.app.architecture.screens.home.ride.servicepicker

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.ixratia.uilib2.particles.Text
import com.ixratia.wheely.R
import unnamed.AnimatorFactory
import unnamed.PriceDisplay
import unnamed.ServiceSummaryViewModel
import unnamed.inflateInto
import unnamed.toPricePresentData

internal class ServiceSummaryView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    private val priceText: Text
    private val priceNoDiscountText: Text
    private val passengerIcon: View
    private val passengerCountText: Text
    private val baggageIcon: View
    private val baggageCountText: Text
    /**
     * Primary views, passed to the animator as viewsTo.
     */
    private val infoViews: List<View>

    private val priceCrossfadeText: Text
    private val priceNoDiscountCrossfadeText: Text
    private val passengerIconCrossfade: View
    private val passengerCountCrossfadeText: Text
    private val baggageIconCrossfade: View
    private val baggageCountCrossfadeText: Text
    /**
     * Duplicate set from the same layout, passed to the animator as viewsFrom.
     */
    private val crossfadeViews: List<View>

    private val detailsButton: View

    /**
     * Last data given to setInfo; null before the first call, so that first call always binds
     * without animation.
     */
    private var currentInfo: ServiceSummaryViewModel? = null
    /**
     * Kept so a later setInfo call can cancel an unfinished crossfade.
     */
    private var crossfadeAnimator: ValueAnimator? = null

    init {
        // Must run before the lookups below, since every view field is found in the inflated
        // layout.
        inflateInto(R.layout.view_service_info)

        priceText = findViewById(R.id.service_info_price)
        priceNoDiscountText = findViewById(R.id.service_info_price_no_discount)
        passengerIcon = findViewById(R.id.service_info_passenger_icon)
        passengerCountText = findViewById(R.id.service_info_passenger_count)
        baggageIcon = findViewById(R.id.service_info_baggage_icon)
        baggageCountText = findViewById(R.id.service_info_baggage_count)
        infoViews = listOf(
            priceText,
            priceNoDiscountText,
            passengerIcon,
            passengerCountText,
            baggageIcon,
            baggageCountText,
        )

        priceCrossfadeText = findViewById(R.id.service_info_price_crossfading)
        priceNoDiscountCrossfadeText = findViewById(R.id.service_info_price_no_discount_crossfading)
        passengerIconCrossfade = findViewById(R.id.service_info_passenger_icon_crossfading)
        passengerCountCrossfadeText = findViewById(R.id.service_info_passenger_count_crossfading)
        baggageIconCrossfade = findViewById(R.id.service_info_baggage_icon_crossfading)
        baggageCountCrossfadeText = findViewById(R.id.service_info_baggage_count_crossfading)
        crossfadeViews = listOf(
            priceCrossfadeText,
            priceNoDiscountCrossfadeText,
            passengerIconCrossfade,
            passengerCountCrossfadeText,
            baggageIconCrossfade,
            baggageCountCrossfadeText,
        )

        detailsButton = findViewById(R.id.service_info_details_button)
    }

    fun setInfo(
        serviceInfo: ServiceSummaryViewModel,
        animate: Boolean,
    ) {
        // Uses ServiceSummaryViewModel equality; equal data returns here without even touching a
        // running crossfade.
        if (currentInfo == serviceInfo)
            return

        // Cancelled before any new binding, so whatever the old animator does on cancel is
        // followed by the new data.
        crossfadeAnimator?.cancel()
        crossfadeAnimator = null

        currentInfo?.let {
            // Animation only applies when the service id changes, e.g. id 5 to 7 with animate =
            // true crossfades, while a new price for id 5 is bound at once.
            if (animate && serviceInfo.serviceId != it.serviceId) {
                // Set when the animation starts, not when it ends, so a repeated call with the
                // same data during the crossfade returns early.
                currentInfo = serviceInfo
                crossfadeAnimator = AnimatorFactory.create(
                    viewsFrom = crossfadeViews,
                    viewsTo = infoViews,
                    duration = 300L,
                    middleOperation = { setInfoToCrossfadeViews(serviceInfo) },
                    finishOperation = { _ -> setInfoToViews(serviceInfo) },
                )
                crossfadeAnimator?.start()
                return
            }
        }

        // Reached on the first call, when animate is false, or when the service id is unchanged.
        setInfoToViews(serviceInfo)
        currentInfo = serviceInfo
    }

    /**
     * Replaces any listener previously set on the details button.
     */
    fun setOnDetailsClick(listener: OnClickListener) {
        detailsButton.setOnClickListener(listener)
    }

    private fun setInfoToViews(serviceInfo: ServiceSummaryViewModel) {
        bindInfoViews(
            serviceInfo = serviceInfo,
            passengerIcon = passengerIcon,
            passengerCountText = passengerCountText,
            baggageIcon = baggageIcon,
            baggageCountText = baggageCountText,
            priceText = priceText,
            priceNoDiscountText = priceNoDiscountText,
        )
    }

    private fun setInfoToCrossfadeViews(serviceInfo: ServiceSummaryViewModel) {
        bindInfoViews(
            serviceInfo = serviceInfo,
            passengerIcon = passengerIconCrossfade,
            passengerCountText = passengerCountCrossfadeText,
            baggageIcon = baggageIconCrossfade,
            baggageCountText = baggageCountCrossfadeText,
            priceText = priceCrossfadeText,
            priceNoDiscountText = priceNoDiscountCrossfadeText,
        )
    }
}

/**
 * Takes the views as parameters so one routine fills either the primary or the crossfade set;
 * visibility depends only on serviceInfo, never on the views' previous state.
 */
private fun bindInfoViews(
    serviceInfo: ServiceSummaryViewModel,
    passengerIcon: View,
    passengerCountText: Text,
    baggageIcon: View,
    baggageCountText: Text,
    priceText: Text,
    priceNoDiscountText: Text,
) {
    // An empty or absent count string hides both the icon and its text.
    val showPassengersInfo = !serviceInfo.passengersCount.isNullOrEmpty()
    passengerIcon.isVisible = showPassengersInfo
    passengerCountText.isVisible = showPassengersInfo
    // Assigned even when the row is hidden, so the text always follows the latest data.
    passengerCountText.text = serviceInfo.passengersCount

    val showBaggageInfo = !serviceInfo.baggageCount.isNullOrEmpty()
    baggageIcon.isVisible = showBaggageInfo
    baggageCountText.isVisible = showBaggageInfo
    baggageCountText.text = serviceInfo.baggageCount

    val priceDisplay = serviceInfo.price
    // The main price is hidden only for NotShow, and the second price shows only for
    // PriceWithDiscount; any other case hides it.
    priceText.isVisible = priceDisplay !is PriceDisplay.NotShow
    priceNoDiscountText.isVisible =
        priceDisplay is PriceDisplay.PriceWithDiscount

    // If toPricePresentData returns null, both price texts keep their previous content, although
    // their visibility has already been updated.
    priceDisplay
        .toPricePresentData()
        ?.let {
            priceText.text = it.mainPrice
            priceNoDiscountText.text = it.secondPrice
        }
}
