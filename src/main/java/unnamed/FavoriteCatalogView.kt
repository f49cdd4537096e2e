package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.ixratia.app.RuntimeConfig
import com.ixratia.app.architecture.screens.home.locationpicker.LocationResolveInteractor
import com.ixratia.app.architecture.screens.home.locationpicker.housepicker.HouseRefiner
import com.ixratia.coreandroid.ui.ReduxEditText
import com.ixratia.coreandroid.viewstackcontroller.ViewStack
import com.ixratia.coreandroid.viewstackcontroller.ViewStackFrameLayout
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/*
 * Its lost numbered classes found in other files (same case number, same receiver): ClickAction(4) is
 * ClickDispatcher5 case 4 (the clear button's ClearQuery), ModeSelector(5) is CallbackDispatcher2
 * case 5 (the picker's state paired with whether a flow is set), LazyInitializer(2) is ThunkProvider
 * case 2 (reads runtimeConfig, the view's third delegated property), FavoriteCatalogStackFactory is
 * TransitionStateFactory (Default -> Session, Search -> FavoriteCatalogSearchView), and the three
 * collectors are DataCollector (pushes the stack entry), VisibilityCollector (the clear button
 * follows the query) and SheetVisibilityCollector (keyboard and map picker follow the modal).
 * It is a BaseScreen: the profile's and the favourite edit's ModalContentHost take one.
 * Found under other names (same package or same arguments and events): LocationSearchSource is
 * LocationResolveInteractor, HouseSearchSource is HouseRefiner, LocationPickerInteractor is
 * LocationPickerActionHandler (pickerContext, resolver, refiner), FavoriteSearchInteractor is
 * PickerActionReducer2 (pickerContext and a completion controller; it handles the QueryChanged and
 * ClearQuery this view sends), CatalogStartJob is FavoriteRecentsLoader (dispatches the searchable
 * recents), InputMapper(7) is FunctionDispatcher case 7 (QueryChanged), ModeKeySelector(9) is
 * ModuleLambda case 9, the stack's DefaultStackAnimation is its empty initial stack, the
 * di container is the activity's scope, StateSelection.select is the holder's select,
 * FlowOperator(flow, 0) drops the nulls the selectors give, bindInput is bindEditText and
 * observe is launchInScope; the lost selectors StateSelector(9), StateKeySelector(6),
 * QuerySelector(5), QueryKeySelector(6) and InputAction(8) are written inline from the collectors
 * and the input they feed; GeoSearchRepository, SearchSession and SearchSlice are written from
 * here (PickerSlice is StoreSubscription2), ViewAction(6) inline (the contents' elevation callback,
 * TransitionStateFactory's dismissHandler). PaymentResultMapper case 6 (a FavoriteCatalogState's
 * query) is QueryKeySelector(6). AppState.flow is bottomSheetState. StoreSubscription<FavoriteEntry> with
 * StoreListener(1) is SheetVisibilityCollector's presenter (the map pick on modalViewContainer); the
 * searchSession's type (ThunkProvider case 2 gives a DelayHolder with no token) is SearchSession.
 */
internal class FavoriteCatalogView(
    pickerContext: FavoriteCatalogMappers,
    modalViewContainer: ViewGroup,
    container: ViewGroup,
    activity: FragmentActivity
): BaseScreen(container, com.ixratia.wheely.R.layout.view_favorite_catalog), StateBinder {

    val pickerContext = pickerContext
    private val modalViewContainer = modalViewContainer
    val activity = activity

    private val layout: ViewStackFrameLayout = view.findViewById(com.ixratia.wheely.R.id.favorite_catalog_content)
    private val inputContainer: View = view.findViewById(com.ixratia.wheely.R.id.favorite_catalog_input_container)
    val input: ReduxEditText = view.findViewById(com.ixratia.wheely.R.id.favorite_catalog_input)
    val clearButton: View = view.findViewById(com.ixratia.wheely.R.id.favorite_catalog_clear)

    private val api: GeoSearchApiV6 by inject()
    val siteFormatter: SiteFormatter by inject()
    private val runtimeConfig: RuntimeConfig by inject()
    val coverageManager: CoverageManager by inject()

    /**
     * Lazy, so the session is created when the init block first reads value, and the repository
     * keeps that token for the life of this view.
     */
    // ThunkProvider case 2, its first-commit initializer, builds a DelayHolder from runtimeConfig,
    // which has no token: the session is SearchSession, written from this caller.
    private val searchSession = lazy { SearchSession() }

    // The lost ViewAction(6), written after the ride catalog's own (DispatchFunction2 case 2, which
    // CatalogSheet hands its contents): the content's scroll raises the input container above it.
    // TransitionStateFactory passes it to the contents as their elevation callback.
    val closeAction = { elevation: Float -> inputContainer.elevation = elevation }

    /**
     * Built while properties initialize, so the stack exists before the init block runs.
     */
    val viewStack: ViewStack<ContentState> = layout.setStack(emptyList(), TransitionStateFactory(this))

    /**
     * The map pick over the picker, shown by SheetVisibilityCollector for the modal's PickAction.PickOnMap (the first
     * commit's collector shows it through the view's one member of this shape). The first commit passes `store`: in
     * this view's first-commit lines `store` is the view's lifecycle registry (its `store.attach(slice)` is
     * `callbacks.add(slice)` here), so the host is tied to the view's lifecycle. Not private (the first commit's is):
     * the collector reads it.
     */
    val subscription = StoreSubscription<FavoriteEntry>(lifecycle, StoreListener(1, this))

    /**
     * Assigned before the init block, which is the first code here to read the injected
     * properties.
     */
    override val component: NetworkClient = findDiComponent(activity)!!

    init {
        // ClickDispatcher5 case 4.
        clearButton.setOnClickListener { dispatchAction(LocationPickerEvent.ClearQuery) }
        val searchInteractor = PickerActionReducer2(
            pickerContext,
            GeoSearchRepository(scope, api, searchSession.value.token),
        )
        // Each slice is attached while the view is shown (SearchSlice, StoreSubscription2).
        callbacks.add(SearchSlice(store, LocationPickerEvent::class, searchInteractor))
        val pickerInteractor = LocationPickerActionHandler(
            pickerContext,
            LocationResolveInteractor(scope, api, siteFormatter),
            HouseRefiner(scope, api),
        )
        callbacks.add(StoreSubscription2(store, pickerInteractor))
        // The map pick's address at its centre (PickOnMapGeocoderMiddleware, over the ride's reverse geocoder).
        callbacks.add(SearchSlice(store, PickOnMapAction::class, PickOnMapGeocoderMiddleware(RideCallbacks(scope, api, 0))))
        // Launched only after both slices are attached.
        scope.launch { FavoriteRecentsLoader(this@FavoriteCatalogView).load() }
        // The lost InputAction(8): the input shows the picker's query.
        ReduxStoreHolder.StoreDefaults.bindEditText({ appState: AppState -> pickerContext.stateMapper(appState)?.query.orEmpty() }, { query: String -> LocationPickerEvent.QueryChanged(query) }, this, this, input)
        // Each collector runs only when its selected key changes, not on every state emission.
        // The lost StateSelector(9) and StateKeySelector(6), written from the stack they feed: the
        // picker's content state, pushed when its kind changes.
        launchInScope(
            select { appState: AppState -> pickerContext.stateMapper(appState)?.contentState }.filterNotNull()
                .distinctUntilChangedBy { it.javaClass },
            DataCollector(this),
        )
        // The lost QuerySelector(5) and QueryKeySelector(6), written from VisibilityCollector, which
        // reads the query of the state they give.
        launchInScope(
            select { appState: AppState -> pickerContext.stateMapper(appState) }.filterNotNull()
                .distinctUntilChangedBy { it.query },
            VisibilityCollector(this),
        )
        // CallbackDispatcher2 case 5: the picker's state paired with whether a bottom sheet is shown
        // (its AppState.flow, the slice the onboarding steps read before taking the keyboard), or null.
        launchInScope(
            select { appState: AppState ->
                pickerContext.stateMapper(appState)?.let { it to (appState.bottomSheetState != null) }
            }.filterNotNull()
                .distinctUntilChangedBy(ModuleLambda(9) as (Pair<FavoriteCatalogState, Boolean>) -> Any?),
            SheetVisibilityCollector<Pair<FavoriteCatalogState, Boolean>>(this),
        )
    }

    /**
     * Read from the store on every access, never cached.
     */
    override val state: AppState
        get() = store.state

    override fun onPause() {
        // Done before super.onPause, while the input is still attached.
        input.hideKeyboard()
        super.onPause()
    }

    object Creator : Marker

    /** The first commit's StoreSubscription<T>(owner, factory) of this view: a modal host (ModalContentHost). */
    typealias StoreSubscription<T> = ModalContentHost<T>

    /** What the map pick is shown for: the favourite's marker click, PickAction.PickOnMap's initialState. */
    typealias FavoriteEntry = MapMarkerAction.FavoriteLocationsMarkerClick

    /**
     * The map pick's factory (the first commit's StoreListener(1, view), a lost lambda class; nested, as the built
     * StoreListener is the membership's middleware): the favourite's type names the pin's label, and the confirmed site
     * is the map's selection (LocationSelection.SelectFromMap).
     */
    private class StoreListener(val kind: Int, private val view: FavoriteCatalogView) : (FavoriteEntry) -> ModalViewHolder {
        override fun invoke(click: FavoriteEntry): ModalViewHolder {
            val target = when (click.favoritePointType) {
                FavoriteType.HOME -> PickingState.Target.FavoriteHome
                FavoriteType.WORK -> PickingState.Target.FavoriteWork
                FavoriteType.OTHER -> PickingState.Target.FavoriteOther
            }
            // The pick's centre is the given point, else the user's location (the fallback one when it is not known);
            // its site follows the picker's modal.
            val state = view.state
            val centre = (click.mapTarget as? MapTarget.Position)?.point
                ?: state.currentLocation.getGeoPoint() ?: state.fallbackLocation
            return PickOnMapViewHolder(view.modalViewContainer, PickingState.PickingContext(target, PickingState.ConfirmMode.Default), click.siteState, centre, { appState ->
                ((view.pickerContext.stateMapper(appState)?.modalState as? PickAction.PickOnMap)?.initialState)?.siteState
            }) {
                LocationSelection.SelectFromMap(it)
            }
        }
    }
}
