/*
 * Builds the one-line status title of an active order from the order's state, using one branch for
 * delivery orders and another for rides. Within each branch the checks run in a fixed order and
 * the first match returns a string resource, with a generic fallback title when nothing matches.
 * ETA texts come from the injected duration formatter, while scheduled times come from
 * DateFormatter using the context passed to the method.
 */
package unnamed

import android.content.Context
import com.ixratia.wheely.R
import unnamed.OrderStatusUtils.getPickupTime
import unnamed.OrderStatusUtils.hasPickupTime
import unnamed.OrderStatusUtils.isArrived
import unnamed.OrderStatusUtils.isOnTheWay
import unnamed.OrderStatusUtils.isSearchingForDriver
import unnamed.OrderStatusUtils.isServing
import java.time.Duration
import kotlin.time.DurationUnit

class ActiveRideTitleFormatter(
    val context: Context,
    val siteFormatter: SiteFormatter,
    val locationFormatter: DurationFormatter
) {

    /**
     * The checks run top to bottom and the first true one picks the title, so reordering them
     * changes the result whenever more than one check holds for the same order.
     */
    fun getStatusTitle(
        context: Context,
        order: Order,
        showEta: Boolean,
        eta: TimeSpan?,
    ): String {
        // Delivery orders use the delivery strings. Every other order uses the ride strings, which
        // add the searching-for-driver and pickup-time states.
        return if (isDelivery(order)) {
            when {
                isOnTheWay(order) -> {
                    context.getString(R.string.delivery_active_ride_on_the_way_state_title)
                }
                isArrived(order) -> {
                    context.getString(R.string.delivery_active_ride_arrived_state_title)
                }
                isServing(order) -> {
                    // The ETA form needs both the flag and a non-null eta; if either is missing,
                    // the generic delivery title is used. The ETA text is marked approximate with
                    // a ~ prefix, so a formatted "5 min" appears as "~5 min".
                    if (showEta && eta != null) {
                        val text = locationFormatter.formatDuration(eta.rawValue)
                        context.getString(R.string.delivery_active_ride_delivery_on_board_state_title, StringUtil.withPrefix("~", text))
                    } else {
                        context.getString(R.string.delivery_active_ride_fallback_title)
                    }
                }
                else -> {
                    // A delivery order in none of the states above is titled as scheduled when it
                    // has a delivery time.
                    val arrivalTime = getDeliveryTime(order)
                    if (arrivalTime != null) {
                        val time = arrivalTime.dateTime
                        val delay = order.service?.delivery_interval_delay
                        // When the service has a delay, the time is shown as a window that many
                        // seconds long. If the range formatter returns null, the single time is
                        // shown instead.
                        val formattedTime = if (delay != null) {
                            val span = TimeSpans.of(delay, DurationUnit.SECONDS)
                            // Rebuilds a java.time.Duration from the span's whole seconds plus its
                            // nanosecond part, so a delay of 900 gives fifteen minutes.
                            val duration = Duration.ofSeconds(
                                TimeSpan.inWholeUnits(span, DurationUnit.SECONDS),
                                TimeSpan.nanosecondsComponent(span).toLong()
                            )

                            DateFormatter.formatLocalTimeRange(context, time, duration)
                                ?: DateFormatter.formatLocalTime(context, time)

                        } else {
                            DateFormatter.formatLocalTime(context, time)
                        }
                        context.getString(R.string.delivery_active_ride_scheduled_state_title, formattedTime)
                    } else {
                        context.getString(R.string.delivery_active_ride_fallback_title)
                    }
                }
            }
        } else {
            when {
                isSearchingForDriver(order) -> {
                    context.getString(R.string.active_ride_looking_for_driver)
                }
                isOnTheWay(order) -> {
                    context.getString(R.string.active_ride_on_the_way)
                }
                isArrived(order) -> {
                    // Concierge orders get their own arrived text.
                    if (isConcierge(order)) {
                        context.getString(R.string.active_ride_concierge_arrived)
                    } else {
                        context.getString(R.string.active_ride_arrived)
                    }
                }
                isServing(order) -> {
                    if (showEta && eta != null) {
                        val etaText = locationFormatter.formatDuration(eta.rawValue)

                        context.getString(R.string.active_ride_sheet_arrival_in, StringUtil.withPrefix("~", etaText))
                    } else {
                        context.getString(R.string.active_ride_on_board)
                    }
                }
                // A scheduled ride's title names the service class, or the fallback title when the
                // service has no class, together with the formatted pickup time. A
                // flight-confirmed variant is used when hasFlightTracking holds.
                hasPickupTime(order) -> {
                    val pickupTime = getPickupTime(order)

                    // hasPickupTime alone is not enough: if getPickupTime returns null, the order
                    // still gets the fallback title.
                    if (pickupTime != null) {
                        val vehicleName = order.service?.title_class ?: context.getString(R.string.active_rides_fallback_title)

                        if (hasFlightTracking(order)) {
                            context.getString(
                                R.string.active_ride_with_class_flight_confirmed_for,
                                vehicleName,
                                DateFormatter.formatTime(context, pickupTime)
                            )
                        } else {
                            context.getString(
                                R.string.active_ride_with_class_confirmed_for,
                                vehicleName,
                                DateFormatter.formatTime(context, pickupTime)
                            )
                        }
                    } else {
                        context.getString(R.string.active_rides_fallback_title)
                    }
                }
                else -> {
                    context.getString(R.string.active_rides_fallback_title)
                }
            }
        }
    }

}
