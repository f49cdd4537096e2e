package unnamed

// Waits: only the pending FunctionDispatcher (case 13) builds it, for Action4.SelectDate (the airport pickup's other
// date button sends UiAction.SelectDate, so the sheet's state is reached, but BottomSheetStackDelegate gives it the
// bare frame); it names ScrollSelector, DateSelectionState, ZoneTimeSource, TimeFlows, IndexedLambda and
// CapturingLambda, in no file. Its pick would send FlightTrackingEvent.SelectCustomDate, which Reducer2 reduces.

import android.view.View
import android.view.ViewGroup
import com.ixratia.commons.ui.timepicker.ScrollSelector
import com.ixratia.wheely.R

class SelectDateBottomSheetHolder(container: ViewGroup) :
    InflatedViewHolder(container, R.layout.bottomsheet_select_date),
    StateBinder<DateSelectionState> {

    val dateSelector: ScrollSelector = itemView.findViewById(R.id.select_date_selector)
    val confirmButton: View = itemView.findViewById(R.id.select_date_confirm)

    /**
     * The views above are already looked up here, since Kotlin runs initializers in declaration
     * order.
     */
    val model = ZoneTimeSource.create()
    val stateFlow = TimeFlows.observe(model)

    init {
        // Runs after all properties above, so bindState sees the views, model and stateFlow.
        bindState(this, IndexedLambda(10), CapturingLambda(7, this))
    }

    /**
     * The cast throws if the store holds anything but a DateSelectionState.
     */
    override val state: DateSelectionState
        get() = store().state as DateSelectionState
}
