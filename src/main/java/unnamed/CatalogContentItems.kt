// Written from their callers: CatalogStateCollector (the catalog's regular content builds the rows), the pending
// RideClickListener case 1 (the buttons' pick on map: rideContext, requestFor) and ViewClickListener (the buttons'
// airport: rideContext, routePointType, opening the airport pickup at once when asked to). Which button opens the
// airport pickup at once is a guess: the pickup's, as pickLocationForSite opens it only for a pickup.
package unnamed

import android.view.View
import android.widget.TextView
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogEvent
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogTarget
import com.ixratia.wheely.R

/** The catalog's buttons row: pick the selected point on the map, or pick an airport for it. */
class CatalogButtonsItem(
    val routePointType: CatalogSession,
    val catalogTarget: CatalogTarget,
    context: RideContext,
    id: Long,
) : ViewItem<CatalogButtonsViewHolder>(id) {
    val rideContext: RideContext = context
    val requestFor: CatalogSession get() = routePointType

    override val layoutId: Int
        get() = R.layout.item_catalog_buttons

    override fun createViewHolder(view: View) = CatalogButtonsViewHolder(view)

    override fun bind(holder: CatalogButtonsViewHolder, listener: ((ViewItem<*>, View) -> Any?)?) {
        super.bind(holder, listener)
        holder.pickOnMap.setOnClickListener(RideClickListener(1, this))
        holder.airport.setOnClickListener(ViewClickListener(routePointType == CatalogSession.PICKUP, this))
    }
}

class CatalogButtonsViewHolder(view: View) : ChatMessageViewHolder(view) {
    val pickOnMap: TextView = view.findViewById(R.id.catalog_button_pick_on_map)
    val airport: TextView = view.findViewById(R.id.catalog_button_airport)
}

/** A row that asks for the point to be picked on the map: its action is dispatched on a tap. */
class PickOnMapItem(id: Long, val action: CatalogEvent.RequestPickOnMap) : ViewItem<ChatMessageViewHolder>(id) {
    override val layoutId: Int
        get() = R.layout.item_choose_on_map

    override fun createViewHolder(view: View) = ChatMessageViewHolder(view)

    override fun bind(holder: ChatMessageViewHolder, listener: ((ViewItem<*>, View) -> Any?)?) {
        super.bind(holder, listener)
        holder.itemView.setOnClickListener { ActionDispatcher.dispatch(action) }
    }
}
