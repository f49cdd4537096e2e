/*
 * Builds a bottom-sheet list inside the inflated container, with one cell per zone of the given
 * cluster, in the cluster's zone order. Each zone cell dispatches the picked cluster and zone when
 * clicked. For the pickup selector context, one more cell lets the user choose another address
 * instead. All cells are created once, in init, and state reads go through the shared store.
 */
package unnamed

// The content of the activity's Action4.ClusterZonesSelector sheet (BottomSheetStackDelegate; its fields are this
// holder's arguments). Joined: Cell's setTitle is its title, bottomDividerVisible its setBottomDividerVisible. Written
// (ClusterZonesAction.kt): Action.pickupZonePicked/chooseAnotherAddress and isPrivateAirportTerminal for a zone.

import android.view.ViewGroup
import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R

class ClusterZonesViewHolder(
    container: ViewGroup,
    rideContext: RideContext,
    cluster: Zone.Cluster,
    selectorContext: LocationCatalog
) : InflatedViewHolder(container, R.layout.bottomsheet_cluster_zones_selector), StateBinder {

    val rideContext = rideContext

    val selectorContext = selectorContext

    val zonesContainer: ViewGroup = itemView.findViewById(R.id.cluster_zones_selector_container)

    init {
        // map is used only for its side effect and its resulting list is dropped. Each cell is
        // added to the container as it is built.
        cluster.zones.map { zone ->
            Cell(context, null, R.attr.bottomSheetCellPrivateAviationStyle).run {
                title = zone.title
                setBottomDividerVisible(false)
                // The trailing content shows only for zones that isPrivateAirportTerminal accepts.
                setTrailingContentVisibility(isPrivateAirportTerminal(zone))
                setOnClick { dispatch(Action.pickupZonePicked(cluster, zone)) }
                zonesContainer.addView(this)
            }
        }

        // This cell is added after every zone cell, so it is always last. No other selector
        // context gets it.
        if (selectorContext is LocationCatalog.Pickup) {
            Cell(context, null, R.attr.bottomSheetSearchCellStyle).apply {
                setBottomDividerVisible(false)
                title = context.getString(R.string.location_picker_choose_another_address)
                setOnClick { dispatch(Action.chooseAnotherAddress) }
                zonesContainer.addView(this)
            }
        }
    }

    override val state: AppState
        get() = store.state

}
