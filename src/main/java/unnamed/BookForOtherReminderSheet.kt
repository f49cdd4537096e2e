package unnamed

import android.view.View
import android.view.ViewGroup
import com.ixratia.wheely.R

class BookForOtherReminderSheet(rideContext: RideContext, container: ViewGroup) : InflatedViewHolder(
    container,
    R.layout.bottomsheet_book_for_other_reminder
), StateBinder {
    val myselfButton: View = itemView.findViewById(R.id.book_for_other_reminder_myself)
    val otherButton: View = itemView.findViewById(R.id.book_for_other_reminder_other)

    init {
        // Myself uses a plain sheet listener (ClickDispatcher5 case 0); the other button also gets the ride context
        // (ClickRouter case 0).
        myselfButton.setOnClickListener { dispatch(ReminderSheetEvent.ActionClicked) }

        otherButton.setOnClickListener(ClickRouter(this, rideContext, 0))
    }

    override val state: AppState
        get() = store.state
}
