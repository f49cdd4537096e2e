package unnamed

import android.view.ViewGroup
import com.ixratia.app.design.PAAButton
import com.ixratia.app.ui.widget.DateButton
import com.ixratia.coreandroid.ui.ReduxEditText
import com.ixratia.wheely.R
import java.time.LocalDate

// Written from its callers: RideDateBinder (pending: it renders the airport pickup's FlightState on this screen's
// todayButton, tomorrowButton and submitButton; the submit shows progress while the search runs and is disabled for a
// number under 3 characters once trimmed) and ActionClickListener case 4 (the tomorrow button sends ChangeDate). No
// file of the first commit holds the screen, nor sends UpdateNumber or FindFlight: the typed number and the submit
// are written here as the actions name them. The other date, the map pick and the airports link of RideDateBinder
// wait with it.
/** The airport pickup's flight number step: the number, the day (today or tomorrow) and the search. */
class FlightNumberScreen(
    val airportPickupContext: RideScreen,
    container: ViewGroup,
) : BaseScreen(container, R.layout.view_flight_number), StateBinder {

    val rideContext: RideContext = airportPickupContext.rideContext
    val numberInput: ReduxEditText = view.findViewById(R.id.flight_number_input)
    val todayButton: DateButton = view.findViewById(R.id.flight_number_today)
    val tomorrowButton: DateButton = view.findViewById(R.id.flight_number_tomorrow)
    val submitButton: PAAButton = view.findViewById(R.id.flight_number_submit)

    init {
        ReduxStoreHolder.StoreDefaults.bindEditText(
            { state: AppState -> airportPickupContext.flightState(state)?.number.orEmpty() },
            { number: String -> FlightTrackingEvent.UpdateNumber(rideContext, number) },
            this,
            this,
            numberInput,
        )
        todayButton.setOnClickListener { dispatch(FlightTrackingEvent.ChangeDate(DateOption.Today, rideContext)) }
        tomorrowButton.setOnClickListener { dispatch(FlightTrackingEvent.ChangeDate(DateOption.Tomorrow, rideContext)) }
        submitButton.setOnClickListener { dispatch(FlightTrackingEvent.FindFlight(rideContext)) }
        bindState(this, { state -> airportPickupContext.flightState(state) }, ::render)
    }

    private fun render(state: FlightState?) {
        state ?: return
        val today = LocalDate.now()
        todayButton.isSelected = state.dateOption == DateOption.Today
        tomorrowButton.isSelected = state.dateOption == DateOption.Tomorrow
        todayButton.title = context.getString(R.string.date_utils_today_capitalized)
        todayButton.date = DateFormatting.formatMediumDate(context, today)
        tomorrowButton.date = DateFormatting.formatMediumDate(context, today.plusDays(1))
        // Progress takes priority, so a short flight number doesn't disable the button while a
        // request is running.
        submitButton.setButtonStyle(
            when {
                (state.flowState as? FlowState.FlightNumber)?.isProgressing == true -> PAAButton.ButtonStyle.PROGRESS
                state.number.trim().length < 3 -> PAAButton.ButtonStyle.DISABLED_NORMAL
                else -> PAAButton.ButtonStyle.NORMAL
            }
        )
    }

    override val state: AppState
        get() = store.state
}
