/*
 * A card that shows one flight's departure and arrival details. The init block inflates the
 * layout, caches the child views, sets a card outline and installs a one-time pre-draw action on
 * the head view. setFlight fills every field from a Flight. Below the route it shows one of three
 * things: an expected-arrival line when the estimate differs from the schedule, an overnight
 * warning, or nothing.
 */
package com.ixratia.app.architecture.screens.home.ride.airportpickup.selectflight

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ixratia.wheely.R
import unnamed.CardOutlineProvider
import unnamed.DateFormatting
import unnamed.DrawOnceListener
import unnamed.Flight
import unnamed.HeadPreDrawAction
import unnamed.SpannableBuilder
import unnamed.inflateInto
import unnamed.toLocalDateTime

class FlightCard
constructor(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs, R.attr.flightCardStyle) {

    private val departureDateView: TextView
    private val flightNumberView: TextView
    private val departureTimeView: TextView
    private val departureCityView: TextView
    private val arrivalTimeView: TextView
    private val plusOneView: View
    private val arrivalCityView: TextView
    private val expectedArrivalView: TextView
    private val overnightWarningContainer: View
    private val overnightWarningView: TextView
    // A single grey span is created once and reused for the port code in both city lines.
    private val grayColorSpan: ForegroundColorSpan

    init {
        // The layout must be inflated first, because the findViewById lookups below need its
        // children to exist.
        inflateInto(R.layout.view_flight_card)

        departureDateView = findViewById(R.id.flight_card_departure_date)
        flightNumberView = findViewById(R.id.flight_card_number)
        departureTimeView = findViewById(R.id.flight_card_departure_time)
        departureCityView = findViewById(R.id.flight_card_departure_city_and_port)
        arrivalTimeView = findViewById(R.id.flight_card_arrival_time)
        plusOneView = findViewById(R.id.flight_card_plus_one_superscript)
        arrivalCityView = findViewById(R.id.flight_card_arrival_city_and_port)
        expectedArrivalView = findViewById(R.id.flight_card_expected_arrival_time)
        overnightWarningContainer = findViewById(R.id.flight_card_overnight_warning_container)
        overnightWarningView = findViewById(R.id.flight_card_overnight_warning_text)
        outlineProvider = CardOutlineProvider()

        // Runs once on the head view's next pre-draw pass
        val head = findViewById<View>(R.id.flight_card_head)
        DrawOnceListener.install(head, HeadPreDrawAction(head, 0, this))
        grayColorSpan = ForegroundColorSpan(context.getColor(R.color.grey_450))
    }

    // A null or empty port returns the city unchanged, which may be null. Otherwise a null city
    // becomes empty, so city "Paris" with port "CDG" gives "Paris CDG" and a null city gives "
    // CDG", with the port grey in both.
    private fun formatCityAndPort(city: String?, port: String?): CharSequence? {
        return if (port.isNullOrEmpty())
            city
        else {
            val builder = SpannableBuilder()
            builder.append(city.orEmpty())
            builder.append(" ")
            // Pushing and popping around the port limits the grey span to the port text only.
            builder.pushSpan(grayColorSpan)
            builder.append(port)
            builder.popSpan()
            builder.build()
        }
    }

    fun setFlight(flight: Flight) {
        // Without a local departure, both the date and the time show "-".
        departureDateView.text = flight.localDeparture?.let {
            DateFormatting.formatPattern(
                context.getString(R.string.long_date_format),
                it.dateTime,
            )
        } ?: "-"

        flightNumberView.text = flight.fullFlightNumber
        departureTimeView.text = flight.localDeparture?.let { DateFormatting.formatTime(context, it.dateTime) } ?: "-"

        departureCityView.text = formatCityAndPort(
            flight.departure_city,
            flight.departure_airport_code,
        )

        // The overnight flag drives both the +1 superscript and the overnight warning.
        val isOvernight = flight.isOvernight

        arrivalTimeView.text = DateFormatting.formatTime(context, flight.localScheduledArrival.toLocalDateTime())

        plusOneView.visibility = if (isOvernight) View.VISIBLE else View.GONE

        arrivalCityView.text = formatCityAndPort(
            flight.arrival_city,
            flight.arrival_airport_code,
        )

        val scheduledArrivalText = DateFormatting.formatMediumDateTime(
            context,
            flight.localScheduledArrival.toLocalDateTime(),
        )

        val expectedArrivalText = flight.localEstimatedArrival?.let {
            DateFormatting.formatMediumDateTime(context, it.dateTime)
        }

        // The check compares formatted text, so two times that format the same are treated as
        // unchanged and no expected line is shown.
        if (expectedArrivalText != null && expectedArrivalText != scheduledArrivalText) {
            expectedArrivalView.visibility = View.VISIBLE
            expectedArrivalView.text = expectedArrivalView.context.getString(
                R.string.flight_tracking_expected_arrival_with_date,
                expectedArrivalText,
            )
            // The expected-arrival line takes priority, so the overnight warning is hidden even
            // for overnight flights, while the +1 marker stays.
            overnightWarningContainer.visibility = View.GONE
        } else {
            expectedArrivalView.visibility = View.GONE
            // This branch runs when there is no estimate or it matches the schedule; the warning
            // then names the scheduled arrival's date.
            if (isOvernight) {
                overnightWarningContainer.visibility = View.VISIBLE
                overnightWarningView.text = context.getString(
                    R.string.flight_tracking_arrival_overnight_warning,
                    DateFormatting.formatMediumDate(
                        context,
                        flight.localScheduledArrival.toLocalDateTime(),
                    ),
                )
            } else {
                // Every branch sets visibility explicitly, so a repeated setFlight call leaves
                // nothing over from the previous flight.
                overnightWarningContainer.visibility = View.GONE
            }
        }
    }
}
