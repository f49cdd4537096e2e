package unnamed

// Waits: the airports step is reached (the flight-not-found dialog's second button, and the flight number step's
// without-number link when no airport is known (RideDateBinder): FlowState.Airports, whose state
// this view's AirportPickupScreenState.Airports reads as), but AirportPickupModal's stack builds no view there (its
// factory for this step is lost; the pending LambdaAdapter and LambdaSwitch2 only read one), nothing loads airports
// (OtherCitiesAction.Start and its handler are in no file; AirportsReducer only steps back), and it names what no file holds: ListUpdate,
// configureRecyclerView, LocationPickerEffectHandler, OtherCitiesEffectCallback, StoreSubscriber, ProgressSelector,
// AirportsSelector, OtherCityClickListener, AirportPickupScreenState, AirportsPresenter, BackgroundDispatcher,
// OtherCitiesAction, LocationService, currentStore. The catalog's other-cities modal in the build is
// OtherCitiesTransitHubsViewHolder.

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixratia.app.architecture.screens.home.locationpicker.LocationResolveInteractor
import com.ixratia.app.ui.widget.WheelyProgressErrorView
import com.ixratia.wheely.R
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Binds progress and the airport list to store state, and attaches the location picker effect
 * handler only while the lifecycle is started.
 */
class OtherCitiesView(
    private val airportPickupContext: RideScreen,
    container: ViewGroup
) : BaseScreen(container, R.layout.view_other_cities), StateBinder {

    private val progressView: WheelyProgressErrorView = view.findViewById(R.id.other_cities_progress)
    private val adapter = SelectableStore<ListUpdate>(true)

    /**
     * ReadOnlyProperty calls its lambda on every read, so each access runs resolve() again and
     * nothing is cached.
     */
    private val coverageManager: CoverageManager by ReadOnlyProperty<Any?, CoverageManager> { _, _ -> resolve() }

    init {
        view.findViewById<RecyclerView>(R.id.other_cities_list).apply {
            configureRecyclerView(this)
            layoutManager = LinearLayoutManager(context)
            adapter = this@OtherCitiesView.adapter
        }

        val listener = LocationPickerEffectHandler(
            airportPickupContext.rideContext, coverageManager,
            LocationResolveInteractor(coroutineScope,
                resolve<LocationService>(), resolve<SiteFormatter>()),
            OtherCitiesEffectCallback(1, this)
        )

        // The handler joins the store's handlers on start and leaves them on stop.
        lifecycle.add(StoreSubscriber(StateBinder.store(), listener))

        observe(this, ProgressSelector(1, this), ::updateProgress)
        observe(this, AirportsSelector(0, this), ::updateList)

        adapter.listener = OtherCityClickListener(this)
    }

    private fun updateProgress(progress: Boolean) {
        progressView.run {
            if (progress) {
                animateAlpha(true)
                showProgress(getStringRes(R.string.progress_dialog_searching, this@OtherCitiesView.view))
            } else {
                animateAlpha(false)
            }
        }
    }

    /**
     * A new presenter is built on every state change.
     */
    private fun updateList(airports: AirportPickupScreenState.Airports) {
        val presenter = AirportsPresenter(resolve<SiteFormatter>())
        // Items are replaced wholesale, so the whole data set is reported changed.
        val showAirports: (List<ListUpdate>) -> Unit = { list ->
            adapter.items.apply {
                clear()
                addAll(list)
            }
            adapter.notifyDataSetChanged()
        }
        // The list is built off the main thread; any failure is swallowed and the previous items
        // stay shown.
        flow { emit(presenter.load(airports)) }
            .flowOn(BackgroundDispatcher)
            .onEach(showAirports)
            .catch { }
            .launchIn(coroutineScope)
    }

    override fun onShown() {
        super.onShown()

        // Start is dispatched each time the screen is shown, not once per instance.
        dispatch(OtherCitiesAction.Start(airportPickupContext.rideContext))
    }

    override val state: ScreenState
        get() = currentStore().state as RideState

    // Looks a dependency up by its full type when its class is registered for typed keys, else by its class.
    private inline fun <reified T : Any> resolve(): T {
        val type = T::class
        val key = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(type)) {
            DependencyKey.Typed(typeOf<T>())
        } else {
            DependencyKey.Plain(type)
        }
        return dependencies.provider(key).get() as T
    }
}
