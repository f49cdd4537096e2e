/*
 * Holds the views of an active-ride chat item and looks each one up once, at construction, so
 * binding can reuse them.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import com.ixratia.uilib.components.Cell
import com.ixratia.uilib.widget.WheelyTextView
import com.ixratia.wheely.R

class ActiveRideViewHolder(view: View) : ChatMessageViewHolder(view) {
    val pickupSiteView: WheelyTextView = itemView.findViewById(R.id.active_ride_pickup_site)
    val dropoffSiteView: WheelyTextView = itemView.findViewById(R.id.active_ride_dropoff_site)
    val stateOrDateCell: Cell = itemView.findViewById(R.id.active_ride_state_or_date)
    val driverImage: ImageView = itemView.findViewById(R.id.active_ride_driver_image)
    val driverImageProgress: View = itemView.findViewById(R.id.active_ride_driver_image_progress)
    val passengerView: WheelyTextView = itemView.findViewById(R.id.active_ride_passenger)
    /**
     * Searched within the state-or-date cell instead of the whole item, so the indicator must be a
     * child of that cell.
     */
    val notificationIndicator: View = stateOrDateCell.findViewById(R.id.notification_indicator)
}
