package unnamed

import android.view.View
import android.view.ViewGroup
import com.ixratia.wheely.R

class BookForOtherReminderSheet(rideContext: RideContext, container: ViewGroup) : InflatedViewHolder(
    container,
    R.layout.bottomsheet_book_for_other_reminder
), ActionDispatcher {
    val myselfButton: View = itemView.findViewById(R.id.book_for_other_reminder_myself)
    val otherButton: View = itemView.findViewById(R.id.book_for_other_reminder_other)

    init {
        // Myself uses a plain sheet listener; the other button also gets the ride context.
        myselfButton.setOnClickListener(SheetClickListener(0, this))

        otherButton.setOnClickListener(RideClickListener(this, rideContext, 0))
    }

    /**
     * Throws if the store holds a state of another type.
     */
    override val state: BaseState
        get() = store.state as State
}
