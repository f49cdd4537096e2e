package com.ixratia.app.architecture.screens.home.ride.catalog

import android.view.View
import android.view.ViewGroup
import com.ixratia.app.RuntimeConfig
import com.ixratia.app.ui.location.coverage.CoverageManager
import com.ixratia.commons.format.SiteFormatter
import com.ixratia.commons.geosearch.GeoSearchApiV6
import com.ixratia.coreandroid.viewstackcontroller.ViewStack
import com.ixratia.coreandroid.viewstackcontroller.ViewStackFrameLayout
import com.ixratia.wheely.R
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import unnamed.AppState
import unnamed.BaseActivity
import unnamed.CatalogPageParamsFactory
import unnamed.CatalogPageStateFactory
import unnamed.CatalogSheetJob
import unnamed.CatalogStateCollector
import unnamed.CatalogStateSelector
import unnamed.ContentPage
import unnamed.ContentPageStateFactory
import unnamed.ContentStackCallback
import unnamed.ContentStateCollector
import unnamed.ContentStateKey
import unnamed.ContentStateSelector
import unnamed.CoverageManagerDelegate
import unnamed.DependencyGraph
import unnamed.ErrorCallback
import unnamed.FadeTransitionHandler
import unnamed.InflatedViewHolder
import unnamed.LifecycleLazy
import unnamed.RideContext
import unnamed.RideContextHandler
import unnamed.RideContextObserver
import unnamed.RoutePointAddHandler
import unnamed.RoutePointClearHandler
import unnamed.RoutePointClickListener
import unnamed.RoutePointRemoveHandler
import unnamed.RoutePointSelectHandler
import unnamed.RoutePointTextHandler
import unnamed.RoutePointTextSelector
import unnamed.RoutePointType
import unnamed.RouteStateCollector
import unnamed.RouteStateKey
import unnamed.RouteStateSelector
import unnamed.RuntimeConfigDelegate
import unnamed.SearchApiDelegate
import unnamed.SelectionStateCollector
import unnamed.SelectionStateKey
import unnamed.SelectionStateSelector
import unnamed.SheetCallback
import unnamed.SheetEvent
import unnamed.SheetViews
import unnamed.SiteFormatterDelegate
import unnamed.StateBinder
import unnamed.StateFlows
import unnamed.StoreSubscription
import unnamed.TransformedFlow
import unnamed.ViewHelpers

/**
 * Bottom sheet holding the editable route point cells and a stack of content views. All state
 * bindings are set up in init and are tied to the sheet's lifecycle.
 */
class CatalogSheet(
    val activity: BaseActivity,
    val rideContext: RideContext,
    val modalViewContainer: ViewGroup,
    container: ViewGroup,
    val errorCallback: ErrorCallback?
) : InflatedViewHolder(container, R.layout.view_catalog_sheet),
    StateBinder {

    var enabled = false
    val searchApi: GeoSearchApiV6 by SearchApiDelegate(3, DependencyGraph)
    val runtimeConfig: RuntimeConfig by RuntimeConfigDelegate(DependencyGraph)
    val siteFormatter: SiteFormatter by SiteFormatterDelegate(1, DependencyGraph)
    val coverageManager: CoverageManager by CoverageManagerDelegate(DependencyGraph)
    val routePointsContainer: DragDropLinearLayout = itemView.findViewById(R.id.catalog_route_points_container)

    /**
     * One cell per route point type, from pickup to POINT4. mapOf keeps this insertion order, so
     * the init loop binds the cells top to bottom.
     */
    val routePointCells: Map<RoutePointType, EditRoutePointCell> = mapOf(
        itemView.findViewById<EditRoutePointCell>(R.id.catalog_route_point_pickup).let {
            it.setTypeForLog("PICKUP")
            RoutePointType.PICKUP to it
        },
        itemView.findViewById<EditRoutePointCell>(R.id.catalog_route_point_1).let {
            it.setTypeForLog("POINT1")
            RoutePointType.POINT1 to it
        },
        itemView.findViewById<EditRoutePointCell>(R.id.catalog_route_point_2).let {
            it.setTypeForLog("POINT2")
            RoutePointType.POINT2 to it
        },
        itemView.findViewById<EditRoutePointCell>(R.id.catalog_route_point_3).let {
            it.setTypeForLog("POINT3")
            RoutePointType.POINT3 to it
        },
        itemView.findViewById<EditRoutePointCell>(R.id.catalog_route_point_4).let {
            it.setTypeForLog("POINT4")
            RoutePointType.POINT4 to it
        }
    )

    val catalogPageParams = LifecycleLazy<CatalogPage.Params>(lifecycle, CatalogPageParamsFactory(2, this))
    val catalogPageState = LifecycleLazy<CatalogPage.State>(lifecycle, CatalogPageStateFactory(1, this))
    val contentPageState = LifecycleLazy<ContentPage.State>(lifecycle, ContentPageStateFactory(2, this))
    val sheetCallback = SheetCallback(2, this)

    val contentStack: ViewStack<View> = itemView.findViewById<ViewStackFrameLayout>(R.id.catalog_content_container)
        .setStack(FadeTransitionHandler, ContentStackCallback(this))

    /**
     * Reads the store's current state on every access.
     */
    override val state: AppState
        get() = store.state

    /**
     * Despite the name, this only moves the cursor to the end of the first selected cell's text.
     * With no cell selected it does nothing.
     */
    fun hideKeyboardForSelectedCell() {
        routePointCells.values.find { it.isSelected }?.editText?.let { ViewHelpers.moveCursorToEnd(it) }
    }

    override fun onStart() {
        super.onStart()
        hideKeyboardForSelectedCell()
    }

    /**
     * The keyboard is hidden before the base teardown runs, so it does not stay up after the sheet
     * is gone.
     */
    override fun onDestroy() {
        ViewHelpers.hideKeyboardIn(activity)
        super.onDestroy()
    }

    init {
        SheetViews.setUp(itemView)
        val rideContextObserver = RideContextObserver(rideContext, RideContextHandler(4, this))
        val sharedStore = StateBinder.sharedStore
        // Registered with the lifecycle so the ride context observer stops together with the
        // sheet.
        lifecycle.add(StoreSubscription(sharedStore, rideContextObserver))
        routePointsContainer.setDragDropListener(RoutePointDragListener(this))
        for (entry in routePointCells.entries) {
            bindEditText(
                this,
                entry.value.editText,
                RoutePointTextSelector(entry, 1, this),
                RoutePointTextHandler(this, 0, entry)
            )
            val cell = entry.value
            cell.setOnClickListener(RoutePointClickListener(this, entry, 0))
            cell.setOnClearButtonClick(RoutePointClearHandler(this, entry, 1))
            cell.setOnRemoveButtonClick(RoutePointRemoveHandler(this, 0, entry))
            // The add handler takes no entry, so every cell's add button does the same thing.
            cell.setOnAddButtonClick(RoutePointAddHandler(1, this))
            cell.setOnCellSelected(RoutePointSelectHandler(0, entry))
        }
        scope.launch(block = CatalogSheetJob(this, null))
        // Unlike the three flows below, this one is not deduplicated, so its collector may run on
        // every emission.
        observe(
            TransformedFlow(StateFlows.select(this, CatalogStateSelector(4, this)), 0),
            CatalogStateCollector(this)
        )
        // This collector and the two below run only when their key differs from the previous
        // emission.
        observe(
            TransformedFlow(StateFlows.select(this, RouteStateSelector(6, this)), 0)
                .distinctUntilChangedBy(RouteStateKey(1)),
            RouteStateCollector(this, 0)
        )
        observe(
            TransformedFlow(StateFlows.select(this, ContentStateSelector(1, this)), 0)
                .distinctUntilChangedBy(ContentStateKey(1)),
            ContentStateCollector(this)
        )
        observe(
            TransformedFlow(StateFlows.select(this, SelectionStateSelector(0)), 0)
                .distinctUntilChangedBy(SelectionStateKey(1)),
            SelectionStateCollector(this)
        )
    }

    object Shown : SheetEvent

    object Hidden : SheetEvent
}
