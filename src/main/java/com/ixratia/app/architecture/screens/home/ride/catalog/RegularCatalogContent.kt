package com.ixratia.app.architecture.screens.home.ride.catalog

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixratia.wheely.R
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import unnamed.AppState
import unnamed.BaseScreen
import unnamed.BookingInfo
import unnamed.ChatMessageViewHolder
import unnamed.ItemIdAssigner
import unnamed.ItemsAdapter
import unnamed.Order
import unnamed.Place
import unnamed.RecyclerViewHelper
import unnamed.RideContext
import unnamed.RoutePointType
import unnamed.ScrollElevationTracker
import unnamed.SelectableStore
import unnamed.SiteFormatter
import unnamed.StateBinder
import unnamed.getOrderDetails
import unnamed.getOrderTariff
import unnamed.getRideCatalog
import unnamed.hideKeyboardOnScroll
import unnamed.inject

/**
 * The catalog's regular content: the list of recent and favourite places under the route points.
 *
 * Joined: InjectionDelegate(3, this) -> inject(), RecyclerViewSetup.setup -> RecyclerViewHelper.setUp (the list's
 * setup, as the catalog's search content has it), StateSelectors.select/FlowRegistration -> select and collect while
 * resumed (SelectableStore.Dispatcher, as the sheet's route), the ride's catalogContext as BaseCatalogStateInfo ->
 * the catalog of this ride (getRideCatalog) with its target, adapter.displaySearchResultsWithContent -> the rows'
 * collector (CatalogStateCollector), hasAddressList -> its content is Regular (a guess: the
 * list shows under the points only then), catalog.type -> the selected point's type, ride.orders -> the orders
 * (getOrderTariff().activeOrders, as CatalogRecentsLoader reads them), ride.preOrder.knownLocations -> the user's
 * favourites, state.resolving.site -> the catalog's resolvingSite. The breadcrumb (CatalogRippleBreadcrumbRenderer) is
 * written from this caller.
 */
class RegularCatalogContent(
    activity: Activity,
    internal val rideContext: RideContext,
    container: ViewGroup,
    onContentElevation: (Float) -> Unit
) : BaseScreen(
    container,
    R.layout.view_catalog_content_regular
), StateBinder {

    internal val adapter = ItemsAdapter<ChatMessageViewHolder>(true)
    // Read by CatalogStateCollector, which numbers the rows it builds.
    internal val contentState = ItemIdAssigner()
    internal val siteFormatter: SiteFormatter by inject()

    override val state: AppState
        get() = store.state

    init {
        with(rootView.findViewById<RecyclerView>(R.id.catalog_recent_content_regular)) {
            RecyclerViewHelper.setUp(this)
            layoutManager = LinearLayoutManager(context)
            // The qualifier is needed because inside `with` a bare `adapter` means the
            // RecyclerView's own property, and the assignment would then do nothing.
            adapter = this@RegularCatalogContent.adapter
            // Registers itself on the list to report content elevation changes
            ScrollElevationTracker(this, onContentElevation)
            hideKeyboardOnScroll(activity)
        }

        // A null selection is skipped, so the list keeps its previous content.
        val collector = CatalogStateCollector<RegularContentRenderData>(this)
        SelectableStore.Dispatcher.dispatch(this) {
            select(::renderData).filterNotNull().distinctUntilChanged().collect { data ->
                with(rootView.findViewById<CatalogRippleBreadcrumbRenderer>(R.id.breadcrumb)) {
                    renderBreadCrumb(
                        data.favoriteLocations,
                        resources,
                        data.resolvingSite
                    )
                }
                collector.emit(data)
            }
        }
    }

    /** Selects the data rendered by this screen from the app state. */
    private fun renderData(state: AppState): RegularContentRenderData? {
        val catalog = state.getRideCatalog(rideContext)
        // Null when there is no catalog or no address list.
        if (catalog == null || catalog.contentState !is CatalogContentState.Regular) return null
        val selected = catalog.findSelectedRoutePoint() ?: return null
        // showMultiStopCommunication is true only for RideContext.Main.
        return RegularContentRenderData(
            selectedRoutePointType = selected.type,
            catalogContext = catalog.catalogContext,
            orders = state.getOrderTariff()?.activeOrders.orEmpty(),
            favoriteLocations = state.getOrderDetails()?.favorites.orEmpty(),
            showMultiStopCommunication = rideContext == RideContext.Main,
            resolvingSite = catalog.resolvingSite
        )
    }

    data class RegularContentRenderData(
        val selectedRoutePointType: RoutePointType,
        val catalogContext: CatalogTarget,
        val orders: List<Order>,
        val favoriteLocations: List<BookingInfo>,
        val showMultiStopCommunication: Boolean,
        val resolvingSite: Place?
    )
}
