package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.ixratia.app.architecture.screens.home.locationpicker.LocationSearchSource
import com.ixratia.app.architecture.screens.home.locationpicker.housepicker.HouseSearchSource
import com.ixratia.coreandroid.ui.ReduxEditText
import com.ixratia.coreandroid.viewstackcontroller.ViewStack
import com.ixratia.coreandroid.viewstackcontroller.ViewStackFrameLayout
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch

internal class FavoriteCatalogView(
    pickerContext: FavoriteCatalogMappers,
    modalViewContainer: ViewGroup,
    container: ViewGroup,
    activity: FragmentActivity
): InflatedViewHolder(container, com.ixratia.wheely.R.layout.view_favorite_catalog), StateBinder, DiAware {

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
    private val searchSession = lazy(LazyInitializer(2, this))

    private val closeAction = ViewAction(6, this)

    /**
     * Built while properties initialize, so the stack exists before the init block runs.
     */
    private val viewStack: ViewStack = layout.setStack(DefaultStackAnimation, FavoriteCatalogStackFactory(this))

    private val subscription = StoreSubscription<FavoriteEntry>(store, StoreListener(1, this))

    /**
     * Assigned before the init block, which is the first code here to read the injected
     * properties.
     */
    override val di: DiContainer = diContainerOf(activity)

    init {
        clearButton.setOnClickListener(ClickAction(4, this))
        val searchInteractor = FavoriteSearchInteractor(
            pickerContext,
            GeoSearchRepository(viewScope, api, searchSession.value.token),
        )
        // Each slice is attached under a fresh key.
        store.attach(SearchSlice(StateBinder.newKey(), searchInteractor))
        val pickerInteractor = LocationPickerInteractor(
            pickerContext,
            LocationSearchSource(viewScope, api, siteFormatter),
            HouseSearchSource(viewScope, api),
        )
        store.attach(PickerSlice(StateBinder.newKey(), pickerInteractor))
        // Launched only after both slices are attached.
        viewScope.launch(block = CatalogStartJob(this, null))
        bindInput(this, input, InputAction(8, this), InputMapper(7))
        // Each collector runs only when its selected key changes, not on every state emission.
        observe(
            FlowOperator(StateSelection.select(this, StateSelector(9, this)), 0)
                .distinctUntilChangedBy(StateKeySelector(6)),
            StateCollector(this),
        )
        observe(
            FlowOperator(StateSelection.select(this, QuerySelector(5, this)), 0)
                .distinctUntilChangedBy(QueryKeySelector(6)),
            QueryCollector(this),
        )
        observe(
            FlowOperator(StateSelection.select(this, ModeSelector(5, this)), 0)
                .distinctUntilChangedBy(ModeKeySelector(9)),
            ModeCollector(this),
        )
    }

    /**
     * Read from the store on every access, never cached.
     */
    override val state: AppState
        get() = stateStore().state

    override fun detach() {
        // Done before super.detach, while the input is still attached.
        hideKeyboard(input)
        super.detach()
    }

    object Creator : Marker
}
