// The rest of RegularCatalogContent (the first commit's file as it was; what src/main holds is marked below).
// In src/main/java: the class header, the adapter, contentState, state, and in init the layout manager, the
// adapter, ScrollElevationTracker and hideKeyboardOnScroll. Waiting here, each to go back into init where it
// stands once what it names compiles: `private val siteFormatter: SiteFormatter by InjectionDelegate(3, this)`
// (the sheet's inject() would do); RecyclerViewSetup.setup (lost); the render data (read from a
// state model the build does not have: ride.catalogContext as BaseCatalogStateInfo, hasAddressList,
// ride.preOrder.knownLocations, state.resolving.site: its catalog parts are CatalogState's catalogContext and
// resolvingSite, the favourites and recent orders are elsewhere) and its observer (CatalogRippleBreadcrumbRenderer,
// and the rows, which CatalogStateCollector builds: CatalogButtonsItem and PickOnMapItem are lost, CatalogSiteItem
// and SiteFilters are pending in another shape).
package com.ixratia.app.architecture.screens.home.ride.catalog

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixratia.commons.format.SiteFormatter
import com.ixratia.wheely.R
import unnamed.AppState
import unnamed.BaseScreen
import unnamed.BookingInfo
import unnamed.CatalogAdapter
import unnamed.CatalogItem
import unnamed.DispatchFunction2
import unnamed.FlowRegistration
import unnamed.InjectionDelegate
import unnamed.ItemIdAssigner
import unnamed.Place
import unnamed.RecyclerViewSetup
import unnamed.RideContext
import unnamed.RoutePointType
import unnamed.ScrollElevationTracker
import unnamed.StateBinder
import unnamed.StateSelectors
import unnamed.TerminatedOrder
import unnamed.ViewExtensions2

class RegularCatalogContent(
    activity: Activity,
    private val rideContext: RideContext,
    container: ViewGroup,
    onContentElevation: DispatchFunction2
) : BaseScreen(
    container = container,
    layout = R.layout.view_catalog_content_regular
), StateBinder<AppState> {

    private val adapter = CatalogAdapter<CatalogItem>(true)
    private val contentState = ItemIdAssigner()
    private val siteFormatter: SiteFormatter by InjectionDelegate(3, this)

    override val state: AppState
        get() = store.state

    init {
        with(rootView.findViewById<RecyclerView>(R.id.catalog_recent_content_regular)) {
            RecyclerViewSetup.setup(this)
            layoutManager = LinearLayoutManager(context)
            // The qualifier is needed because inside `with` a bare `adapter` means the
            // RecyclerView's own property, and the assignment would then do nothing.
            adapter = this@RegularCatalogContent.adapter
            // Registers itself on the list to report content elevation changes
            ScrollElevationTracker(this, onContentElevation)
            ViewExtensions2.hideKeyboardOnScroll(this, activity)
        }

        // Selects the data rendered by this screen from the app state
        val renderData = StateSelectors.select(this) { state: AppState ->
            val ride = state.current.ride
            // Any other catalog context type makes the selection null, so this screen renders only
            // for BaseCatalogStateInfo.
            val catalog = ride?.catalogContext as? BaseCatalogStateInfo

            // Null when there is no ride, the catalog type differs, or there is no address list;
            // the observer then skips the update and the last render stays on screen.
            if (ride == null || catalog == null || !catalog.hasAddressList()) {
                null
            } else {
                // showMultiStopCommunication is true only for RideContext.Main.
                RegularContentRenderData(
                    selectedRoutePointType = catalog.type,
                    catalogContext = catalog,
                    orders = ride.orders,
                    favoriteLocations = ride.preOrder.knownLocations,
                    showMultiStopCommunication = rideContext == RideContext.Main,
                    resolvingSite = state.resolving.site
                )
            }
        }

        // A null emission returns before touching any view, so the breadcrumb and the list keep
        // their previous content.
        observe(FlowRegistration(renderData, 0)) { data: RegularContentRenderData? ->
            if (data == null) return@observe

            with(rootView.findViewById<CatalogRippleBreadcrumbRenderer>(R.id.breadcrumb)) {
                renderBreadCrumb(
                    data.favoriteLocations,
                    resources,
                    data.resolvingSite
                )
            }

            adapter.displaySearchResultsWithContent(
                contentState
            )
        }
    }

    data class RegularContentRenderData(
        val selectedRoutePointType: RoutePointType,
        val catalogContext: BaseCatalogStateInfo,
        val orders: List<TerminatedOrder>,
        val favoriteLocations: List<BookingInfo>,
        val showMultiStopCommunication: Boolean,
        val resolvingSite: Place?
    )
}
