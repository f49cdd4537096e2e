// Written from its callers: ActiveRideTopView (the tracked ride's order and unread chat it observes, the toolbar whose
// subheader shows the ride's passenger), BranchFunction case 1 (a ride's unread chat).
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixratia.app.obj.Passenger
import com.ixratia.wheely.R

/** The order of the home screen's tracked ride, or null while no ride is tracked or its order is not among the active ones. */
val AppState.activeOrder: Order?
    get() = (getRideSnapshot()?.subState as? OrderState.TrackingState)?.let { activeOrder(it.orderId) }

/** Whether the chat of the home screen's tracked ride holds a message from the chauffeur that the passenger has not seen. */
val AppState.hasUnreadMessages: Boolean
    get() {
        val orderId = (getRideSnapshot()?.subState as? OrderState.TrackingState)?.orderId ?: return false
        val channel = chatChannels()?.firstOrNull { it.orderId == orderId } ?: return false
        return hasUnread(channel)
    }

/** Whether [channel] holds a message from the chauffeur that the passenger has not seen (also a ride list row's flag). */
fun hasUnread(channel: ChatChannelState): Boolean = channel.messages.any { it is ChatMessage.Received && isUnread(it) }

/** The toolbar of the tracked ride's top view, in [root]; its subheader names the ride's passenger. */
class ActiveRideToolbar(val rideContext: RideContext, val root: ViewGroup) {

    private val subheader: TextView = root.findViewById(R.id.active_ride_toolbar_subheader)

    /** Shows the passenger's name, or hides the subheader without a passenger or name. */
    fun updateSubheader(info: Passenger?) {
        val name = info?.name
        subheader.text = name
        subheader.visibility = if (name.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
