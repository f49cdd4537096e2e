package unnamed

import android.view.View
import android.view.ViewGroup
import com.ixratia.app.design.PAAButton
import com.ixratia.app.ui.widget.DateButton
import com.ixratia.coreandroid.ui.ReduxEditText
import com.ixratia.wheely.R
import java.time.format.DateTimeFormatter

// Written from its callers: RideDateBinder (it renders the airport pickup's FlightState on this screen's date
// buttons, submit and click target, and sets the other date button's action) and ActionClickListener case 4 (the
// tomorrow button sends ChangeDate). No file of the first commit holds the screen, nor sends UpdateNumber or
// FindFlight: the typed number and the submit are written here as the actions name them. Guesses: the click target
// (the link that goes on without a flight number: to the known airport's pickup or the airports) is a plain text
// line, and the other date's title is its day of the week (dateFormatter).
/** The airport pickup's flight number step: the number, the day (today, tomorrow or another) and the search. */
class FlightNumberScreen(
    val airportPickupContext: RideScreen,
    container: ViewGroup,
) : BaseScreen(container, R.layout.view_flight_number), StateBinder {

    val rideContext: RideContext = airportPickupContext.rideContext
    val numberInput: ReduxEditText = view.findViewById(R.id.flight_number_input)
    val todayButton: DateButton = view.findViewById(R.id.flight_number_today)
    val tomorrowButton: DateButton = view.findViewById(R.id.flight_number_tomorrow)
    val otherDateButton: DateButton = view.findViewById(R.id.flight_number_other_date)
    val submitButton: PAAButton = view.findViewById(R.id.flight_number_submit)
    val clickTarget: View = view.findViewById(R.id.flight_number_without_number)
    val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("EEEE")

    /** What the other date button sends, as RideDateBinder last set it. */
    var dateAction: Action? = null

    init {
        ReduxStoreHolder.StoreDefaults.bindEditText(
            { state: AppState -> airportPickupContext.flightState(state)?.number.orEmpty() },
            { number: String -> FlightTrackingEvent.UpdateNumber(rideContext, number) },
            this,
            this,
            numberInput,
        )
        todayButton.title = context.getString(R.string.date_utils_today_capitalized)
        todayButton.setOnClickListener { dispatch(FlightTrackingEvent.ChangeDate(DateOption.Today, rideContext)) }
        tomorrowButton.setOnClickListener(ActionClickListener(4, this))
        otherDateButton.setOnClickListener { dateAction?.let(::dispatch) }
        submitButton.setOnClickListener { dispatch(FlightTrackingEvent.FindFlight(rideContext)) }
        val binder = RideDateBinder(1, this, FlightNumberScreen::class.java, "render", "render(Lunnamed/FlightState;)V", 0)
        bindState(this, { state -> airportPickupContext.flightState(state) }) { state -> state?.let(binder) }
    }

    override val state: AppState
        get() = store.state
}
