package unnamed

// The airport pickup's airports step (FlowState.Airports: the flight-not-found dialog's second button, and the
// flight number step's without-number link when no airport is known). Joined: ListUpdate is the rows' ViewItem and
// SelectableStore the build's ItemsAdapter (its items replaced by submit); configureRecyclerView is
// RecyclerViewHelper.setUp; AirportPickupScreenState.Airports is FlowState.Airports (ProgressSelector case 1 and
// AirportsSelector case 0, inline: the step's progress and the step); onShown is onShow; currentStore() is the
// store; dependencies.provider is the screen's component's request; LocationService is GeoSearchApiV6 (the geocoder
// the build's LocationResolveInteractor takes); BackgroundDispatcher is Dispatchers.Default; coroutineScope is the
// screen's scope. Written (from this caller): LocationAction.SelectCity, AirportsPresenter, OtherCityClickListener
// (below). OtherCitiesEffectCallback's case 1 (lost), inline: the device's position the state holds.

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixratia.app.ui.widget.WheelyProgressErrorView
import com.ixratia.wheely.R
import com.ixratia.app.architecture.screens.home.locationpicker.LocationResolveInteractor
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.typeOf
import kotlinx.coroutines.Dispatchers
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
    private val adapter = ItemsAdapter<ChatMessageViewHolder>(true)
    private var loading: kotlinx.coroutines.Job? = null

    /**
     * ReadOnlyProperty calls its lambda on every read, so each access runs resolve() again and
     * nothing is cached.
     */
    private val coverageManager: CoverageManager by ReadOnlyProperty<Any?, CoverageManager> { _, _ -> resolve() }

    init {
        view.findViewById<RecyclerView>(R.id.other_cities_list).apply {
            RecyclerViewHelper.setUp(this)
            layoutManager = LinearLayoutManager(context)
            adapter = this@OtherCitiesView.adapter
        }

        val listener = LocationPickerEffectHandler(
            airportPickupContext.rideContext, coverageManager,
            LocationResolveInteractor(scope,
                resolve<GeoSearchApiV6>(), resolve<SiteFormatter>()),
            { state -> state.currentLocation.getGeoPoint() }
        )

        // The handler joins the store's handlers on start and leaves them on stop.
        lifecycle.add(StoreSubscriber(store, listener))

        observe(this, { airports(it)?.isProgressing == true }, ::updateProgress)
        observe(this, ::airports) { if (it != null) updateList(it) }

        adapter.listener = OtherCityClickListener(this)
    }

    private fun airports(state: AppState): FlowState.Airports? = airportPickupContext.flightState(state)?.flowState as? FlowState.Airports

    private fun updateProgress(progress: Boolean) {
        progressView.run {
            if (progress) {
                animateAlpha(true)
                showProgress(context.getString(R.string.progress_dialog_searching))
            } else {
                animateAlpha(false)
            }
        }
    }

    /**
     * A new presenter is built on every state change.
     */
    private fun updateList(airports: FlowState.Airports) {
        val presenter = AirportsPresenter(resolve<SiteFormatter>(), airportPickupContext)
        // Items are replaced wholesale.
        val showAirports: (List<ViewItem<out ChatMessageViewHolder>>) -> Unit = { list -> adapter.submit(list) }
        // The list is built off the main thread; any failure is swallowed and the previous items
        // stay shown. A load still running for an older state is cancelled, so its list can't land after this one.
        loading?.cancel()
        loading = flow { emit(presenter.load(airports)) }
            .flowOn(Dispatchers.Default)
            .onEach(showAirports)
            .catch { }
            .launchIn(scope)
    }

    override fun onShow() {
        super.onShow()

        // Start is dispatched each time the screen is shown, not once per instance.
        dispatch(LocationAction.CurrentPosition(airportPickupContext.rideContext))
    }

    override val state: AppState
        get() = store.state

    // Looks a dependency up by its full type when its class is registered for typed keys, else by its class.
    private inline fun <reified T : Any> resolve(): T {
        val type = T::class
        val key = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(type)) {
            DependencyKey.OfType(typeOf<T>())
        } else {
            DependencyKey.OfClass(type)
        }
        return component.request(key).get() as T
    }
}

/**
 * The airports step's rows. Written from its caller (OtherCitiesView); what the rows are is a guess: for a picked
 * city (or the current one, when known) its airports, titled by the site formatter, each sending
 * LocationAction.SiteSelected (LocationPickerEffectHandler makes the airport the pickup or opens its sites); else every
 * covered country's title and its cities with airports, each opening that city's airports (LocationAction.SelectCity).
 */
class AirportsPresenter(private val siteFormatter: SiteFormatter, private val airportPickupContext: RideScreen) {
    private val itemIdAssigner = ItemIdAssigner()
    private val rideContext: RideContext get() = airportPickupContext.rideContext

    fun load(airports: FlowState.Airports): List<ViewItem<out ChatMessageViewHolder>> {
        val cityName = when (val selection = airports.subState) {
            is CitySelection.Sites -> selection.city
            CitySelection.CurrentCity -> airports.currentCity
            CitySelection.OtherCities -> null
        }
        val city = cityName?.let { name -> airports.data.flatMap { it.cities }.firstOrNull { it.name == name } }
        if (city != null) {
            return city.airports.orEmpty().map { site ->
                OtherCityItem(siteFormatter.formatTitle(site).orEmpty(), itemIdAssigner.idFor(site), LocationAction.SiteSelected(airportPickupContext, site))
            }
        }
        return airports.data.flatMap { country ->
            val cities = country.cities.filter { !it.airports.isNullOrEmpty() }
            if (cities.isEmpty()) {
                emptyList()
            } else {
                listOf(TitleItem(country.name, itemIdAssigner.idFor(country.name))) + cities.map {
                    OtherCityItem(it.name, itemIdAssigner.idFor(it.name), LocationAction.SelectCity(rideContext, it.name))
                }
            }
        }
    }
}

/**
 * The airports list's taps (the adapter's listener). Written from its caller, OtherCitiesView: a row's tap sends the
 * row's action to the screen's store.
 */
class OtherCityClickListener(private val screen: OtherCitiesView) : (ViewItem<*>, android.view.View) -> Unit {
    override fun invoke(item: ViewItem<*>, view: android.view.View) {
        (item as? OtherCityItem)?.listener?.let(screen::dispatch)
    }
}
