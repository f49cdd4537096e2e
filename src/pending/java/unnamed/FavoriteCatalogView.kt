package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.ixratia.app.RuntimeConfig
import com.ixratia.app.architecture.screens.home.locationpicker.LocationSearchSource
import com.ixratia.app.architecture.screens.home.locationpicker.housepicker.HouseSearchSource
import com.ixratia.coreandroid.ui.ReduxEditText
import com.ixratia.coreandroid.viewstackcontroller.ViewStack
import com.ixratia.coreandroid.viewstackcontroller.ViewStackFrameLayout
import kotlinx.coroutines.flow.distinctUntilChangedBy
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
 */
internal class FavoriteCatalogView(
    pickerContext: FavoriteCatalogMappers,
    modalViewContainer: ViewGroup,
    container: ViewGroup,
    activity: FragmentActivity
): BaseScreen(container, com.ixratia.wheely.R.layout.view_favorite_catalog), StateBinder, DiAware {

    private val pickerContext = pickerContext
    private val modalViewContainer = modalViewContainer
    private val activity = activity

    private val layout: ViewStackFrameLayout = view.findViewById(com.ixratia.wheely.R.id.favorite_catalog_content)
    private val inputContainer: View = view.findViewById(com.ixratia.wheely.R.id.favorite_catalog_input_container)
    private val input: ReduxEditText = view.findViewById(com.ixratia.wheely.R.id.favorite_catalog_input)
    private val clearButton: View = view.findViewById(com.ixratia.wheely.R.id.favorite_catalog_clear)

    private val api: GeoSearchApiV6 by inject()
    private val siteFormatter: SiteFormatter by inject()
    private val runtimeConfig: RuntimeConfig by inject()
    private val coverageManager: CoverageManager by inject()

    /**
     * Lazy, so the session is created when the init block first reads value, and the repository
     * keeps that token for the life of this view.
     */
    private val searchSession = lazy(ThunkProvider(2, this))

    private val closeAction = ViewAction(6, this)

    /**
     * Built while properties initialize, so the stack exists before the init block runs.
     */
    private val viewStack: ViewStack = layout.setStack(DefaultStackAnimation, TransitionStateFactory(this))

    private val subscription = StoreSubscription<FavoriteEntry>(store, StoreListener(1, this))

    /**
     * Assigned before the init block, which is the first code here to read the injected
     * properties.
     */
    override val di: DiContainer = diContainerOf(activity)

    init {
        clearButton.setOnClickListener(ClickDispatcher5(4, this))
        val searchInteractor = FavoriteSearchInteractor(
            pickerContext,
            GeoSearchRepository(scope, api, searchSession.value.token),
        )
        // Each slice is attached under a fresh key.
        store.attach(SearchSlice(StateBinder.newKey(), searchInteractor))
        val pickerInteractor = LocationPickerInteractor(
            pickerContext,
            LocationSearchSource(scope, api, siteFormatter),
            HouseSearchSource(scope, api),
        )
        store.attach(PickerSlice(StateBinder.newKey(), pickerInteractor))
        // Launched only after both slices are attached.
        scope.launch(block = CatalogStartJob(this, null))
        bindInput(this, input, InputAction(8, this), InputMapper(7))
        // Each collector runs only when its selected key changes, not on every state emission.
        observe(
            FlowOperator(StateSelection.select(this, StateSelector(9, this)), 0)
                .distinctUntilChangedBy(StateKeySelector(6)),
            DataCollector(this),
        )
        observe(
            FlowOperator(StateSelection.select(this, QuerySelector(5, this)), 0)
                .distinctUntilChangedBy(QueryKeySelector(6)),
            VisibilityCollector(this),
        )
        observe(
            FlowOperator(StateSelection.select(this, CallbackDispatcher2(5, this)), 0)
                .distinctUntilChangedBy(ModeKeySelector(9)),
            SheetVisibilityCollector(this),
        )
    }

    /**
     * Read from the store on every access, never cached.
     */
    override val state: AppState
        get() = store.state

    override fun detach() {
        // Done before super.detach, while the input is still attached.
        hideKeyboard(input)
        super.detach()
    }

    object Creator : Marker
}
