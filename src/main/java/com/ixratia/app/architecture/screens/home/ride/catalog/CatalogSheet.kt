package com.ixratia.app.architecture.screens.home.ride.catalog

import android.view.ViewGroup
import com.ixratia.app.RuntimeConfig
import com.ixratia.coreandroid.viewstackcontroller.ViewStack
import com.ixratia.coreandroid.viewstackcontroller.ViewStackFrameLayout
import com.ixratia.wheely.R
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChangedBy
import unnamed.CatalogPageParamsFactory
import unnamed.CatalogPageStateFactory
import unnamed.ContentPage
import unnamed.ContentPageStateFactory
import unnamed.LifecycleLazy
import unnamed.SelectionStateCollector
import unnamed.SelectionStateKey
import unnamed.SelectionStateSelector
import unnamed.SheetCallback
import unnamed.StateFlows
import unnamed.TransformedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.AppState
import unnamed.BaseActivity
import unnamed.ClickHandler15
import unnamed.CatalogState
import unnamed.Action
import unnamed.BaseViewHolder
import unnamed.CatalogRecentsLoader
import unnamed.CatalogSearchView
import unnamed.CoverageManager
import unnamed.GeoSearchRepository
import unnamed.ReduxStore
import unnamed.RideCatalogStore
import unnamed.RoutePointSearchStore
import unnamed.ScreenContract
import unnamed.SearchSession
import unnamed.GeoSearchApiV6
import unnamed.InflatedViewHolder
import unnamed.LocationCatalogCollector
import unnamed.ReduxStoreHolder
import unnamed.RideContext
import unnamed.RoutePointType
import unnamed.SelectableStore
import unnamed.SheetEvent
import unnamed.SheetViews
import unnamed.SiteFormatter
import unnamed.StateBinder
import unnamed.findDiComponent
import unnamed.getRideCatalog
import unnamed.CatalogFocusCollector
import unnamed.hideKeyboardIn
import unnamed.keyOf
import unnamed.moveCursorToEnd
import kotlin.properties.ReadOnlyProperty

/**
 * Bottom sheet holding the editable route point cells and a stack of content views. All state
 * bindings are set up in init and are tied to the sheet's lifecycle.
 *
 * The first commit's lambda classes this sheet named are lost; their bodies are written here from the
 * first commit's switch classes that hold them (pending: CatalogActionCallback case 0, the cell click;
 * DispatchingFunction7 case 0, the text input; LambdaAction case 0, the drag start; RideContextAction,
 * the drag end; ScreenActionFunction case 1, the catalog selector; DispatchFunction2 case 2, the content
 * elevation; ViewBinder case 0, the content stack). The catalog's collector, CatalogStateCollector, is CatalogFocusCollector. The
 * route's collector, RouteStateCollector, is LocationCatalogCollector. The modals' hosts, the contents' elevation
 * and the selection's observer are the first commit's lines over the lambda classes written in CatalogSheetLambdas
 * (LifecycleLazy is ModalContentHost).
 */
class CatalogSheet(
    val activity: BaseActivity,
    val rideContext: RideContext,
    val modalViewContainer: ViewGroup,
    container: ViewGroup,
    // The first commit types it ErrorCallback (with a ResultPayload that no file holds); its one
    // caller, RideModalView, passed its lost RideModalCallbacks(4, this). Nothing in the sheet reads it.
    val errorCallback: Any?
) : InflatedViewHolder(container, R.layout.view_catalog_sheet),
    StateBinder {

    var enabled = false
    val searchApi: GeoSearchApiV6 by inject()
    val runtimeConfig: RuntimeConfig by inject()
    val siteFormatter: SiteFormatter by inject()
    val coverageManager: CoverageManager by inject()
    val routePointsContainer: DragDropLinearLayout = itemView.findViewById(R.id.catalog_route_points_container)

    /** Set while a drag is under way, so the emission after it can put the cells back (LocationCatalogCollector). */
    var isDragging = false

    /**
     * One cell per route point type, from pickup to POINT4. mapOf keeps this insertion order, so
     * the init loop binds the cells top to bottom.
     */
    val routePointCells: Map<RoutePointType, EditRoutePointCell> = mapOf(
        itemView.findViewById<EditRoutePointCell>(R.id.catalog_route_point_pickup).let {
            it.typeForLog = "PICKUP"
            RoutePointType.PICKUP to it
        },
        itemView.findViewById<EditRoutePointCell>(R.id.catalog_route_point_1).let {
            it.typeForLog = "POINT1"
            RoutePointType.POINT1 to it
        },
        itemView.findViewById<EditRoutePointCell>(R.id.catalog_route_point_2).let {
            it.typeForLog = "POINT2"
            RoutePointType.POINT2 to it
        },
        itemView.findViewById<EditRoutePointCell>(R.id.catalog_route_point_3).let {
            it.typeForLog = "POINT3"
            RoutePointType.POINT3 to it
        },
        itemView.findViewById<EditRoutePointCell>(R.id.catalog_route_point_4).let {
            it.typeForLog = "POINT4"
            RoutePointType.POINT4 to it
        }
    )

    /**
     * The catalog's modals over the sheet, in the modal container, each while the catalog's modal is its own: the pick
     * on the map (PickOnMap's initialState), the other cities' transit hubs and the airport pickup (CatalogPage,
     * ContentPage and their factories say which is which).
     */
    val catalogPageParams = LifecycleLazy<CatalogPage.Params>(lifecycle, CatalogPageParamsFactory(2, this))
    val catalogPageState = LifecycleLazy<CatalogPage.State>(lifecycle, CatalogPageStateFactory(1, this))
    val contentPageState = LifecycleLazy<ContentPage.State>(lifecycle, ContentPageStateFactory(2, this))

    /** The contents' elevation, which raises the route points above them. */
    val sheetCallback = SheetCallback(2, this)

    /**
     * One content view per kind of content state: the recent places (Regular) or the search results
     * (Search). Each is told the content's elevation (sheetCallback).
     */
    val contentStack: ViewStack<CatalogContentState> = itemView.findViewById<ViewStackFrameLayout>(R.id.catalog_content_container)
        .setStack(emptyList()) { parent, state, _ ->
            when (state) {
                CatalogContentState.Regular -> RegularCatalogContent(activity, rideContext, parent, sheetCallback)
                is CatalogContentState.Search -> CatalogSearchView(activity, rideContext, coverageManager, parent, sheetCallback)
            }
        }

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
        routePointCells.values.find { it.isSelected }?.editText?.moveCursorToEnd()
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
        activity.hideKeyboardIn()
        super.onDestroy()
    }

    init {
        SheetViews.setUp(itemView)
        // The ride context's middleware (the first commit's RideContextObserver is RideCatalogStore; its
        // RideContextHandler case 4, lost, builds the route points' search store over the sheet's geo-search API),
        // registered with the lifecycle so that it stops together with the sheet (the first commit's
        // StoreSubscription over StateBinder.sharedStore, the app's store).
        val rideContextObserver = RideCatalogStore(rideContext) { callback ->
            RoutePointSearchStore(scope, GeoSearchRepository(scope, searchApi, SearchSession().token), callback)
        }
        lifecycle.add(StoreSubscription(store, rideContextObserver))
        routePointsContainer.dragDropListener = RoutePointDragListener(this)
        for (entry in routePointCells.entries) {
            val type = entry.key
            ReduxStoreHolder.StoreDefaults.bindEditText(
                { state: AppState -> routePointText(state, type) },
                { input: String -> RoutePointAction.RoutePointInputChanged(rideContext, type, input) },
                this,
                this,
                entry.value.editText
            )
            val cell = entry.value
            cell.setOnClickListener(ClickHandler15(this, entry, 0))
            cell.onClearButtonClick = { dispatch(RoutePointAction.ClearRoutePoint(rideContext, type)) }
            cell.onRemoveButtonClick = { dispatch(CatalogEvent.RemoveRoutePoint(rideContext, type)) }
            // The add handler takes no entry, so every cell's add button does the same thing.
            cell.onAddButtonClick = { dispatch(RoutePointAction.AddRoutePoint(rideContext)) }
            cell.onCellSelected = { cell.editText.moveCursorToEnd() }
        }
        // The searchable recents job (the first commit's CatalogSheetJob, lost: its body is CatalogRecentsLoader).
        scope.launch { CatalogRecentsLoader(this@CatalogSheet).load() }
        // Unlike the three flows below, this one is not deduplicated, so its collector may run on
        // every emission; an exception ends it silently (as the store's collectSelected).
        val focusCollector = CatalogFocusCollector<CatalogState>(this)
        SelectableStore.Dispatcher.dispatch(this) {
            select(::catalogState).filterNotNull().onEach { focusCollector.emit(it) }.catch { }.collect()
        }
        // These collectors run only when their key differs from the previous emission.
        val routeCollector = LocationCatalogCollector<CatalogRouteState>(this)
        SelectableStore.Dispatcher.dispatch(this) {
            select { state: AppState -> catalogState(state)?.routeState }.filterNotNull().distinctUntilChanged()
                .collect { route -> routeCollector.emit(route) }
        }
        observeDistinct(this, ::contentState, { it?.let { content -> content::class } }) { content ->
            if (content != null) contentStack.push(content, null)
        }
        // The selected route point's cell takes the focus when another point is selected.
        observe(
            TransformedFlow(StateFlows.select(this, SelectionStateSelector(0)), 0)
                .distinctUntilChangedBy(SelectionStateKey(1)),
            SelectionStateCollector(this)
        )
    }

    /** The catalog of this sheet's ride (ScreenActionFunction case 1). */
    private fun catalogState(state: AppState): CatalogState? = state.getRideCatalog(rideContext)

    /**
     * The content shown under the route points: the dragged point's search, else the selected point's, else the
     * catalog's own content (LambdaSwitch2 case 6); null with no catalog.
     */
    private fun contentState(state: AppState): CatalogContentState? {
        val catalog = catalogState(state) ?: return null
        return catalog.findDraggingRoutePoint()?.searchState
            ?: catalog.findSelectedRoutePoint()?.searchState
            ?: catalog.contentState
    }

    /** The text of the type's cell: its route point's text, empty for a slot with no point. */
    private fun routePointText(state: AppState, type: RoutePointType): String =
        catalogState(state)?.routeState?.routePoints?.getOrNull(type.ordinal)?.text ?: ""

    /** The first commit's observe(flow, collector): the collector gets the flow's values while the sheet is resumed, as its other flows. */
    private fun <T> observe(flow: Flow<T>, collector: FlowCollector<T>) {
        SelectableStore.Dispatcher.dispatch(this) { flow.collect(collector) }
    }

    /** While a drag runs the sheet takes no input of its own; RoutePointDragListener turns it on and off. */
    fun setLoading(loading: Boolean) {
        enabled = !loading
    }

    /** The drop of a dragged point: the catalog reorders the route (RideContextAction). */
    fun onDragEnded(oldType: RoutePointType, newType: RoutePointType) {
        dispatch(CatalogEvent.DragEnded(rideContext, oldType, newType))
    }

    /** A dependency of the sheet, looked up by type in the activity's scope on every read. */
    private inline fun <reified T : Any> inject(): ReadOnlyProperty<Any?, T> = ReadOnlyProperty { _, _ ->
        val scope = findDiComponent(context) ?: throw IllegalStateException("No DIComponent found for CatalogSheet")
        scope.request(keyOf<T>()).get() as T
    }

    /**
     * The catalog's middleware bound to the app's store while the sheet is resumed (the first commit's StoreSubscription,
     * lost; written as the other screens' subscriptions are): each resume adds it and starts its searches, the next
     * pause takes it off. ReduxComponent.start() is not called: its started flag makes the component drop what it
     * dispatches (dispatchOrLogDetached takes the flag as "detached").
     */
    private class StoreSubscription(
        private val store: ReduxStore<AppState, Action>,
        private val middleware: RideCatalogStore,
    ) : BaseViewHolder.LifecycleCallbacks {
        private var started = false

        override fun onDestroy() = Unit

        override fun onResume2() {
            middleware.attach(store)
            store.middlewares.add(ScreenContract::class to middleware)
            if (!started) {
                started = true
                middleware.onStart()
            }
        }

        override fun onPause2() {
            store.middlewares.remove(ScreenContract::class to middleware)
            middleware.detach()
        }
    }

    object Shown : SheetEvent

    object Hidden : SheetEvent
}
