// Waits: built only by pending files (ClickHandler11, StateSelectorFunction); the build's pick on map is
// PickOnMapViewHolder, written in its stead with this sheet's label and button texts. It names the pick's own store
// state and pieces in no file: PickOnMapState (its PickingContext, ConfirmMode, updateData), StoreViewBinder,
// ConfigSnapshot2, PickOnMapFeatureDescriptor, AddressInfo, SiteStatus, MapCamera.Move.Reason, and an
// AddressOnMapViewModel that takes a ClientService and answers addressFor (the pending AddressOnMapViewModel is a plain
// value class).
package unnamed

import android.view.View
import android.view.ViewGroup
import com.ixratia.app.architecture.screens.home.locationpicker.snappingpointselector.ZoneSnappingPointSelector
import com.ixratia.uilib2.components.BigButton
import com.ixratia.uilib2.components.LargeCell
import com.ixratia.uilib2.particles.Text
import com.ixratia.wheely.R
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * Bottom sheet for picking a location on the map. It labels what is being picked, shows the
 * address under the map center in its address cell, offers snapping points, and enables the select
 * button, all driven by the store's updateData combined with the map center.
 */
class PickOnMapSheetViewHolder(
    container: ViewGroup,
    mapWrapper: ConfigSnapshot2,
    override val component: StoreProvider
) : BaseScreen(container, R.layout.view_location_picker_sheet), StoreViewBinder<PickOnMapState, StoreAction> {

    /**
     * The three views below drive every update. The cell shows the address, the button confirms
     * it, and the selector lists snapping points.
     */
    private val addressCell: LargeCell = view.findViewById(R.id.location_picker_sheet_address)
    private val selectButton: BigButton = view.findViewById(R.id.location_picker_sheet_select)
    private val snappingPointSelector: ZoneSnappingPointSelector =
        view.findViewById(R.id.location_picker_sheet_zones_snapping_points_selector)

    /**
     * Turns a site and its stop type into the AddressInfo (title, subtitle, snapping points) that
     * the update collector renders.
     */
    private val addressResolver = AddressOnMapViewModel(resolve<ClientService>())

    /**
     * A ReadOnlyProperty lambda runs on every read, so each access resolves the descriptor again
     * through component. Nothing is cached.
     */
    private val featureDescriptor: PickOnMapFeatureDescriptor by ReadOnlyProperty<Any, PickOnMapFeatureDescriptor> { _, _ ->
        resolve<PickOnMapFeatureDescriptor>()
    }

    /**
     * This also resolves on every read, and the state getter below reads it each time, so state
     * always comes from whatever store component returns at that moment.
     */
    override val store: Store<PickOnMapState, StoreAction> by ReadOnlyProperty<Any, Store<PickOnMapState, StoreAction>> { _, _ ->
        resolve<Store<PickOnMapState, StoreAction>>()
    }

    // Used as the map center while there is no pickup zone to check against.
    private val defaultCenter = GeoPoint(0.0, 0.0)

    /**
     * Label and confirm text are set once from the state at construction. Only after that does the
     * observer start, and it updates the cell, selector and button.
     */
    init {
        view.setSize()
        view.fadeIn()

        snappingPointSelector.setOnSnappingPointSelected(::onSnappingPointSelected)

        // The state is read once here, so later pickingContext changes do not relabel the sheet.
        val currentState = state
        // Branches follow the target enum's ordinal order. Any ordinal past 4 throws instead of
        // showing a label.
        val labelRes = when (currentState.pickingContext.target.ordinal) {
            0 -> R.string.pick_on_map_pickup_label
            1 -> R.string.pick_on_map_where_to_label
            2 -> R.string.pick_on_map_favorite_home_label
            3 -> R.string.pick_on_map_favorite_work_label
            4 -> R.string.pick_on_map_favorite_other_label
            else -> throw NoWhenBranchMatchedException()
        }
        val labelText: Text = view.findViewById(R.id.location_picker_sheet_pickup_label_text)
        labelText.setText(labelText.context.getString(labelRes))

        // This is only the initial title. An update with a pickup zone replaces it through
        // changeTitle.
        val pickOnMapConfirmButtonText = pickOnMapConfirmLabelRes(currentState.pickingContext.confirmMode)
        selectButton.setTitle(context.getString(pickOnMapConfirmButtonText))

        // Null updateData is skipped. Equal consecutive UpdateData values are dropped, compared
        // field by field as a data class.
        val updates = select { it.updateData }.filterNotNull().distinctUntilChanged()
        // Combine emits only after both flows have emitted. Without a pickup zone the center is
        // pinned to defaultCenter, so map moves alone produce identical pairs. For example,
        // centers A then B with the same update both become (update, 0,0), and
        // distinctUntilChanged drops the second.
        observe(
            combine(updates, mapWrapper.center, ::Pair)
                .map { pair ->
                    if (pair.first.pickupAdjust == null) Pair(pair.first, defaultCenter) else pair
                }
                .distinctUntilChanged(),
            object : FlowCollector<Pair<UpdateData, GeoPoint>> {
                override suspend fun emit(value: Pair<UpdateData, GeoPoint>) {
                    val update = value.first
                    val center = value.second
                    val siteState = update.siteState
                    // This is true only for camera moves made by the snapping selector. It lets
                    // the cell and button stay enabled before an address resolves.
                    val snappingBySelector =
                        update.movingToCurrentLocation == MapCamera.Move.Reason.SNAPPING_BY_SELECTOR
                    val pointSearchingType = update.pointSearchingType
                    val mapMoving = update.mapMoving
                    val site = siteState.site

                    // Only a Resolved status with a site passes the resolver's AddressInfo
                    // through. Unavailable shows the go-to-pin text. Moving maps and other
                    // statuses build a plain AddressInfo, with empty strings where the site or its
                    // address is missing.
                    val info: AddressInfo = if (mapMoving) {
                        val address = if (site != null) addressResolver.addressFor(site, pointSearchingType) else null
                        AddressInfo(address?.title ?: "", address?.subtitle ?: "", null)
                    } else {
                        val status = siteState.status
                        if (status == SiteStatus.Resolved && site != null) {
                            addressResolver.addressFor(site, pointSearchingType)
                        } else if (status == SiteStatus.Unavailable) {
                            AddressInfo(context.resources.getString(R.string.location_picker_go_to_pin))
                        } else {
                            val address = if (site != null) addressResolver.addressFor(site, pointSearchingType) else null
                            AddressInfo(address?.title ?: "", address?.subtitle ?: "", null)
                        }
                    }

                    val title = info.title
                    val subtitle = info.subtitle
                    val resolved = info.resolved
                    // A cell that already has a title animates to the new one, and an empty cell
                    // gets it set directly. A blank subtitle is hidden. The selector's visibility
                    // follows showSelector.
                    if (resolved) {
                        if (title != null) {
                            val currentTitle = addressCell.title
                            if (!currentTitle.isNullOrEmpty()) {
                                addressCell.animateTitle(title)
                            } else {
                                addressCell.title = title
                            }
                        }
                        addressCell.setShowSubtitle(!subtitle.isNullOrBlank())
                        addressCell.updateSubtitle(subtitle)
                        val snappingPoints = info.snappingPoints
                        if (snappingPoints != null) {
                            snappingPointSelector.setSnappingPoints(snappingPoints.points, snappingPoints.selectedId)
                        }
                        snappingPointSelector.visibility = if (info.showSelector) View.VISIBLE else View.GONE
                    } else {
                        val currentTitle = addressCell.title
                        if (currentTitle.isNullOrEmpty()) {
                            addressCell.title = title
                            addressCell.setShowSubtitle(!subtitle.isNullOrBlank())
                            addressCell.updateSubtitle(subtitle)
                        }
                    }
                    addressCell.isEnabled = snappingBySelector || resolved
                    snappingPointSelector.isEnabled = resolved

                    // With a pickup zone, the button works only while the center is within its
                    // radius. For example, a distance of 150 against a radius of 100 disables it
                    // and shows the too-far text. Without a zone the title is left as it was.
                    val pickupAdjust = update.pickupAdjust
                    if (pickupAdjust != null) {
                        if (distanceBetween(center, pickupAdjust.center) <= pickupAdjust.radius) {
                            selectButton.isEnabled = snappingBySelector || resolved
                            val text = context.getString(pickOnMapConfirmLabelRes(PickOnMapState.ConfirmMode.MeetingPoint))
                            selectButton.changeTitle(text, false)
                        } else {
                            selectButton.isEnabled = false
                            val text = context.getString(R.string.pick_on_map_confirm_pickup_too_far)
                            selectButton.changeTitle(text, false)
                        }
                    } else {
                        selectButton.isEnabled = snappingBySelector || resolved
                    }

                    // Confirm needs a site and a map at rest. The listener captures this
                    // emission's site and is cleared otherwise, so taps during a move do nothing.
                    val selectedSite = update.siteState.site
                    if (selectedSite != null && !mapMoving) {
                        selectButton.setOnClickListener { dispatch(PickOnMapAction.Confirm(selectedSite)) }
                    } else {
                        selectButton.setOnClickListener(null)
                    }
                }
            }
        )
    }

    override val state: PickOnMapState
        get() = store.state

    /**
     * Selector picks are forwarded to the store with the chosen id and the flag set to true.
     */
    private fun onSnappingPointSelected(snappingPointId: String) {
        dispatch(PickOnMapAction.SnappingPointSelected(snappingPointId, true))
    }

    // Generic dependencies are looked up by their full type, all others by class.
    private inline fun <reified T : Any> resolve(): T {
        // Being reified and inline lets both T::class and typeOf<T>() be read at the call site.
        // For example, Store<PickOnMapState, StoreAction> keeps its type arguments only when its
        // class is in SUPPORTED_TYPES.
        val kClass = T::class
        val key = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kClass)) {
            DependencyKey.ByType(typeOf<T>())
        } else {
            DependencyKey.ByClass(kClass)
        }
        return component.request(key).get() as T
    }

    /**
     * As a data class, all six fields take part in the distinctUntilChanged checks, so a change in
     * any one of them re-renders the sheet.
     */
    data class UpdateData(
        val siteState: SiteState,
        val mapMoving: Boolean,
        val movingToCurrentLocation: MapCamera.Move.Reason?,
        val pickingContext: PickOnMapState.PickingContext,
        val pickupAdjust: Pickup?,
        val pointSearchingType: StopType,
    )

    companion object {
        @JvmStatic
        fun pickOnMapConfirmLabelRes(
            on: PickOnMapState.ConfirmMode
        ): Int {
            // Labels follow the ConfirmMode ordinal order, so reordering that enum changes which
            // text each mode gets. Ordinals past 4 throw.
            return when (on.ordinal) {
                0 -> R.string.pick_on_map_confirm_pickup_button_text
                1 -> R.string.pick_on_map_confirm_where_to_button_text
                2 -> R.string.pick_on_map_confirm_default_button_text
                3 -> R.string.confirmation_action_request_asap_reconfirm
                4 -> R.string.confirmation_action_request_prebook_reconfirm
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
