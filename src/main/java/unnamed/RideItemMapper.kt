/*
 * Turns one OrderHistoryItem into the display-ready RideItem for a ride list row. It builds the
 * date line, styled pickup and dropoff texts, a driver avatar, a payment summary and a passenger
 * line. Delivery and guest-journey orders take different branches in several places: a delivery
 * never shows a pickup or payment details, and a guest journey hides the pickup and shows the
 * payment method name instead of a price. The colours and price formatter are created once per
 * mapper and reused for every item.
 */
package unnamed

import android.content.Context
import com.ixratia.app.obj.OrderHistoryItem
import android.text.style.TextAppearanceSpan
import com.ixratia.app.obj.OrderHistoryItem.Companion.isGuestJourney
import com.ixratia.app.obj.OrderHistoryItem.OrderStatus
import com.ixratia.app.obj.isDelivery
import com.ixratia.wheely.R

/*
    Maps the Client Backend model OrderHistoryItem to RideItem
 */
class RideItemMapper(
    val context: Context,
    val siteFormatter: ClientService
) {
    /**
     * Colours are resolved from the context once, at construction, instead of on every toRideItem
     * call.
     */
    val priceFormatter = PriceFormatter()
    val blackColor= context.getColor(R.color.black)
    val lightRedColor = context.getColor(R.color.light_red)

    fun toRideItem(ride: OrderHistoryItem): RideItem {

        // The date is the formatted sort date, with the cancelled text appended for both CANCELLED
        // and FAILED, the no-show text for NO_SHOW, and nothing for any other status, e.g.
        // "<date>, <cancelled text>".
        val formattedDate = buildString {
            append(
                DateFormatting.formatDateWithYearIfNeeded(context, OrderStatusUtils.getSortDateTime(ride))
            )
            when (ride.data.status) {
                OrderStatus.CANCELLED, OrderStatus.FAILED -> {
                    append(", " + context.getString(R.string.order_state_cancelled))
                }
                OrderStatus.NO_SHOW -> {
                    append(", " + context.getString(R.string.order_state_noshow))
                }
                else -> {}
            }
        }

        // Pickup is null for deliveries, for guest journeys and when the order has no pickup site.
        // Otherwise the title is styled as grey subhead, and the subtitle follows in caption style
        // only when it is not blank.
        val pickup = if (ride.isDelivery().not())
            ride.data.pickup?.let { site ->
                if (ride.isGuestJourney()) null else {
                    val title = siteFormatter.formatTitle(site)
                    val subtitle = siteFormatter.formatSubtitle(site)
                    SpannableBuilder().apply {
                        pushSpan(TextAppearanceSpan(context, R.style.PAAText_Subhead_Grey500))
                        append(title.orEmpty())
                        popSpan()
                        if (!subtitle.isNullOrBlank()) {
                            pushSpan(TextAppearanceSpan(context, R.style.PAAText_Caption1_Grey400))
                            // The word joiner before the comma keeps a line break from falling
                            // between the title and the comma.
                            append("\u2060, ")
                            append(subtitle)
                            popSpan()
                        }
                    }.build()
                }
            }
        else null
        // Dropoff is shown only for decrypted orders that are either not guest journeys or are
        // deliveries. When such an order has no dropoff site, the plain no-dropoff string is used
        // instead of a styled text.
        val dropoff = if (ride.isSuccessfullyDecrypted() && (ride.isGuestJourney().not() || ride.isDelivery()))
            ride.data
                .dropoff
                ?.let { site ->
                    val title = siteFormatter.formatTitle(site)
                    val subtitle = siteFormatter.formatSubtitle(site)
                    SpannableBuilder().apply {
                        pushSpan(TextAppearanceSpan(context, R.style.PAAText_Subhead_Grey500))
                        append(title.orEmpty())
                        popSpan()
                        if (!subtitle.isNullOrBlank()) {
                            pushSpan(TextAppearanceSpan(context, R.style.PAAText_Caption1_Grey400))
                            append("\u2060, ")
                            append(subtitle)
                            popSpan()
                        }
                    }.build()
                }
                ?: context.getString(R.string.order_list_no_dropoff_title)
        else null

        val driverPhotoPath = ride.data.driver?.photo_url?.let {
            it.resolve()
        }

        // Without a resolvable photo URL the avatar falls back to DriverAvatar.None.
        val driverAvatar = when (driverPhotoPath) {
            null -> DriverAvatar.None
            else -> DriverAvatar.Photo(driverPhotoPath)
        }

        // Deliveries get an empty summary with no text, colour 0 and no payment method.
        val paymentInfo = if (ride.isDelivery())
            PaymentSummary(null, 0, null)
        else {
            PaymentSummary(
                when {
                    ride.isGuestJourney() -> {
                        ride.data.payment.paymentMethod?.name
                    }
                    ride.data.payment.status == "pending" -> {
                        context.getString(R.string.order_details_processing)
                    }
                    else -> {
                        ride.data.payment.totalPrice?.let {
                            priceFormatter.format(it)
                        }
                    }
                },
                when (ride.data.payment.status) {
                    "unpaid" -> lightRedColor
                    else -> blackColor
                },
                ride.data.payment.paymentMethod?.let {
                    PaymentMethod.PaymentMethodFactory.createFromOrderPaymentMethod(
                        context::getString,
                        it
                    )
                }
            )
        }

        // The passenger line is null when the order has no passenger; deliveries use their own
        // format string for the name.
        val passenger =
            ride.data.passenger
                ?.let {
                    if (ride.isDelivery()) {
                        context.getString(R.string.delivery_rides_passenger_format, it.name)
                    } else
                        context.getString(R.string.rides_passenger_format, it.name)
            }

        return RideItem(
            id = ride.data.id,
            date = formattedDate,
            pickupAddress = pickup,
            destinationAddress = dropoff,
            driverAvatar = driverAvatar,
            paymentInfo = paymentInfo,
            passenger = passenger,
            isDelivery = ride.isDelivery()
        )
    }
}
