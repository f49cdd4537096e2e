// Written from its callers (the first commit's is lost): the pick-on-map screen over the home map, a pin at the map's
// centre and the pick-on-map sheet (view_location_picker_sheet) with its confirm button. Shown here for the booking's
// route adjust (AddressResult.RouteAdjust, ConfirmationSheet's routeAdjustFlow) and the favourites' map pick
// (PickAction.PickOnMap, FavoriteCatalogView's presenter); onPick is what the confirm sends for the site. The first commit built it over a
// PickOnMapStateFactory state machine (DispatchFunction2 case 4, SwitchFunction7 case 2) whose state, PickOnMapState,
// is in no file; the pin's state (PinStateCoroutine), the sheet's label and button texts follow the pending
// PickOnMapSheetViewHolder; the map's moves are not followed (no state holds them), so the pick is the initial site.
// A pick that opens with no site on a centre asks its address (PickOnMapAction.WaitingForBounds, which
// PickOnMapGeocoderMiddleware geocodes) and, given where the state keeps its site, follows it.
package unnamed

import android.view.ViewGroup
import com.ixratia.app.ui.widget.pinpickup.PinPickupFixedView
import com.ixratia.uilib2.components.BigButton
import com.ixratia.uilib2.components.LargeCell
import com.ixratia.uilib2.particles.Text
import com.ixratia.wheely.R

class PickOnMapViewHolder(
    container: ViewGroup,
    pickingContext: PickingState.PickingContext,
    siteState: SiteState,
    private val centre: GeoPoint? = null,
    siteStates: ((AppState) -> SiteState?)? = null,
    private val onPick: (SearchOrigin) -> Action,
) : BaseScreen(container, R.layout.view_pick_on_map), StateBinder {

    private val initialSiteState = siteState

    val pinView: PinPickupFixedView = view.findViewById(R.id.pick_on_map_pin)
    private val addressCell: LargeCell = view.findViewById(R.id.location_picker_sheet_address)
    private val selectButton: BigButton = view.findViewById(R.id.location_picker_sheet_select)
    private val labelText: Text = view.findViewById(R.id.location_picker_sheet_pickup_label_text)

    init {
        val context = pickingContext
        labelText.setText(view.context.getString(when (context.target) {
            PickingState.Target.Pickup -> R.string.pick_on_map_pickup_label
            PickingState.Target.Destination -> R.string.pick_on_map_where_to_label
            PickingState.Target.FavoriteHome -> R.string.pick_on_map_favorite_home_label
            PickingState.Target.FavoriteWork -> R.string.pick_on_map_favorite_work_label
            PickingState.Target.FavoriteOther -> R.string.pick_on_map_favorite_other_label
        }))
        selectButton.title = view.context.getString(when (context.confirmMode) {
            PickingState.ConfirmMode.MeetingPoint -> R.string.pick_on_map_confirm_pickup_button_text
            PickingState.ConfirmMode.Destination -> R.string.pick_on_map_confirm_where_to_button_text
            PickingState.ConfirmMode.Default -> R.string.pick_on_map_confirm_default_button_text
            PickingState.ConfirmMode.ConfirmAndRequest -> R.string.confirmation_action_request_asap_reconfirm
            PickingState.ConfirmMode.ConfirmAndSchedule -> R.string.confirmation_action_request_prebook_reconfirm
        })
        showSite(siteState)
        if (siteStates != null) observeDistinct(this, siteStates, { it }) { it?.let(::showSite) }
    }

    override fun onShow() {
        super.onShow()
        if (initialSiteState.siteTarget == null && centre != null) dispatch(PickOnMapAction.WaitingForBounds(centre))
    }

    private fun showSite(siteState: SiteState) {
        PinStateCoroutine(this)(PinStateData(false, siteState.status, siteState.siteTarget != null))
        addressCell.title = siteState.site?.line1.orEmpty()
        val picked = siteState.siteTarget
        selectButton.isEnabled = picked != null && siteState.status == LoadState2.Done
        if (picked != null) selectButton.setOnClickListener { dispatch(onPick(picked)) }
    }

    override val state: AppState
        get() = store.state

    /** What the pin shows: the user's drag, the site's load state, whether a site is picked. */
    data class PinStateData(val movingByUser: Boolean, val loadState: LoadState2, val siteTargetIsNotNull: Boolean)
}
