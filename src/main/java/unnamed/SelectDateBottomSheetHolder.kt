package unnamed

// Joined: DateSelectionState is the sheet's state, Action4.SelectDate (ValueExtractor2 case 10, IndexedLambda(10):
// the app's sheet while it is one); the binding (CapturingLambda(7), ProxyFunction case 7) stands inline, the confirm
// is ClickRouter case 3; ZoneTimeSource/TimeFlows (the holder's today, in its time zone) are java.time's
// LocalDate.now() in the system zone; DateFormatter2.format is a DateTimeFormatter of the pattern.
// A guess (the first commit's hand-on is lost): the picked date goes to the ride whose airport pickup is open, as
// FlightTrackingEvent.SelectCustomDate (Reducer2).

import android.view.View
import android.view.ViewGroup
import com.ixratia.commons.ui.timepicker.ScrollSelector
import com.ixratia.wheely.R
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

class SelectDateBottomSheetHolder(container: ViewGroup) :
    InflatedViewHolder(container, R.layout.bottomsheet_select_date),
    StateBinder {

    val dateSelector: ScrollSelector = itemView.findViewById(R.id.select_date_selector)
    val confirmButton: View = itemView.findViewById(R.id.select_date_confirm)

    val timeZone: ZoneId = ZoneId.systemDefault()
    val stateFlow: LocalDate = LocalDate.now(timeZone)

    init {
        bindState(this, { it.bottomSheetState as? Action4.SelectDate }) { state -> if (state != null) bind(state) }
    }

    private fun bind(state: Action4.SelectDate) {
        // A latest reservation is read in seconds; without one, the range spans a year from today.
        val range = state.latestReservation?.let { Duration.ofSeconds(it.toLong()) }
            ?: Duration.between(stateFlow.atStartOfDay(timeZone), stateFlow.plusYears(1).atStartOfDay(timeZone))
        // Offsets start at -1, so the first date lies one day before today.
        val dates = (-1L..range.toDays()).map { SerializableLocalDate(stateFlow.plusDays(it)) }
        val pattern = DateTimeFormatter.ofPattern(context.getString(R.string.day_picker_with_year), LocaleUtils.getLocale(context))
        val labels = dates.map { date ->
            val label = pattern.format(date.value)
            // Labels are capitalised only when the locale language is Russian.
            if (LocaleUtils.getLocale(context).language == Locale("ru").language) {
                label.replaceFirstChar { it.titlecase(LocaleUtils.getLocale(context)) }
            } else {
                label
            }
        }
        dateSelector.setValues(labels)
        // Index 3 is preselected; when state.date is set, the selector moves to the closest date.
        dateSelector.selectedIndex = 3
        confirmButton.setOnClickListener(ClickRouter(this, dates, 3))
        val selectedDate = state.date
        if (selectedDate != null) {
            // The strict comparison keeps the earliest index on ties.
            dates.indices.minByOrNull { Math.abs(dates[it].value.toEpochDay() - selectedDate.value.toEpochDay()) }
                ?.let { dateSelector.selectedIndex = it }
        }
    }

    fun onAction(action: SelectDateAction) {
        if (action is SelectDateAction.DateSelected) {
            openFlightContext(state)?.let { dispatchAction(FlightTrackingEvent.SelectCustomDate(action.date, it)) }
        }
        dispatchAction(action)
    }

    /** The ride whose airport pickup is open: over the catalog or as the booking's flight edit. */
    private fun openFlightContext(state: AppState): RideContext? =
        listOf(RideContext.Default, RideContext.Main, RideContext.Kind, RideContext.Idle, RideContext.Active, RideContext.Pickup, RideContext.Trip)
            .firstOrNull { RideScreen.Catalog(it).flightState(state) != null || RideScreen.ConfirmationEditFlight(it).flightState(state) != null }

    override val state: AppState
        get() = store.state
}
