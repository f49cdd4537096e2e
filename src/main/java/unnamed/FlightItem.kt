package unnamed

import android.view.View
import com.ixratia.app.architecture.screens.home.ride.airportpickup.selectflight.FlightCard
import com.ixratia.wheely.R

// Written from its callers: SelectFlightView (a row per flight found, picked by a tap) and LambdaAdapter case 15
// (FlightItem(flight)). The row is a FlightCard (the first commit's card of a flight, under the selectflight package).
/** One flight of the flight list, shown as its card. */
data class FlightItem(val flight: Flight) : ViewItem<ChatMessageViewHolder>() {

    override val layoutId: Int
        get() = R.layout.item_flight_card

    override fun createViewHolder(view: View): ChatMessageViewHolder = ChatMessageViewHolder(view)

    override fun bind(holder: ChatMessageViewHolder, listener: ((ViewItem<*>, View) -> Any?)?) {
        super.bind(holder, listener)
        (holder.itemView as FlightCard).setFlight(flight)
    }
}
