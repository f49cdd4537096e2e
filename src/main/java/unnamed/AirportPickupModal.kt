package unnamed

import android.app.Activity
import android.view.ViewGroup
import com.ixratia.app.architecture.screens.home.locationpicker.LocationResolveInteractor
import com.ixratia.coreandroid.viewstackcontroller.ViewStackFrameLayout
import com.ixratia.wheely.R
import kotlin.reflect.typeOf

/** The location picker's geocoder, as the first commit names it for this modal. */
private typealias LocationRepository = GeocoderApi

/** The location picker's site formatter, as the first commit names it for this modal. */
private typealias SuggestionRepository = SiteFormatter

/**
 * Airport pickup modal whose child view stack is driven by the ride screen state.
 *
 * The first commit's lambda classes this modal named are lost: the stack's factory, written here (the flow's step
 * that has a view in the build: the flight number, FlightNumberScreen, the flight list, SelectFlightView, and the
 * pickup details, FlightDetailsView, and the airports, OtherCitiesView), and RideScreen.select (the flow's step, flightState's flowState). updateStack is the stack's push,
 * as the catalog's content stack is driven. Its flight search (AirportPickupStore, in no file) is bound as
 * StoreSubscriber2 binds it, over the flights API of the screen's scope. The location picker: LocationRepository is
 * the geocoder and SuggestionRepository the site formatter (the two the build's LocationResolveInteractor takes after
 * its scope); LocationPickerSubscriber is written; dependencies.resolve is the component's request; screenScope and
 * subscriptions are the holder's scope and callbacks. KeyboardHelpers.hideKeyboardIn is the activity's hideKeyboardIn;
 * ModalView's dismiss is its back action. The first commit's `setStack(emptyList()) { dismiss() }` is the
 * stack's setup: the first commit's ViewStackFrameLayout.setInitialStack takes no callback but its trailing factory
 * (adapterFunc: parent, step and navigator to a view), whose body is lost; it is the step factory here.
 */
internal class AirportPickupModal(
    private val rideScreen: RideScreen?,
    private val activity: Activity,
    container: ViewGroup,
    private val modalViewContainer: ViewGroup
) : ModalView(container, R.string.flight_tracking_airport_pickup_title, R.layout.view_airport_pickup), StateBinder {

  /**
   * The stack starts empty.
   */
  private val viewStack = with(view.findViewById<ViewStackFrameLayout>(R.id.airport_pickup_child_container)) {
            setStack<FlowState>(emptyList()) { parent, step, _ ->
              when (step) {
                is FlowState.SelectFlight -> SelectFlightView(requireNotNull(rideScreen), parent)
                is FlowState.PickupDetails -> FlightDetailsView(requireNotNull(rideScreen), activity, modalViewContainer, parent)
                is FlowState.Airports -> OtherCitiesView(requireNotNull(rideScreen), parent)
                else -> FlightNumberScreen(requireNotNull(rideScreen), parent)
              }
            }
        }

  init {
    val dependencies = this.component
    // Generic types are resolved by their full type, others by their class
    val locationRepositoryClass = LocationRepository::class
    val locationRepositoryKey = if (SerializableTypeRegistry.genericTypes.contains(locationRepositoryClass)) {
      DependencyKey.ByType(typeOf<LocationRepository>())
    } else {
      DependencyKey.ByClass(locationRepositoryClass)
    }
    // The cast fails at runtime if the registry binds another type to this key.
    val locationRepository = dependencies.request(locationRepositoryKey).get() as LocationRepository
    val suggestionRepositoryClass = SuggestionRepository::class
    val suggestionRepositoryKey = if (SerializableTypeRegistry.genericTypes.contains(suggestionRepositoryClass)) {
      DependencyKey.ByType(typeOf<SuggestionRepository>())
    } else {
      DependencyKey.ByClass(suggestionRepositoryClass)
    }
    val suggestionRepository = dependencies.request(suggestionRepositoryKey).get() as SuggestionRepository
    // Both repositories are resolved first; the interactor runs in screenScope.
    if (rideScreen != null) {
      val reducer = LocationPickerReducer(rideScreen,
          LocationResolveInteractor(screenScope, locationRepository, suggestionRepository))
      subscriptions.add(LocationPickerSubscriber(StateBinder.appStore(), reducer))
    }

    if (rideScreen != null) {
      val flightsApi = component.request(keyOf<FlightsApi>()).get() as FlightsApi
      val preferences = component.request(keyOf<AppPreferences>()).get() as AppPreferences
      callbacks.add(StoreSubscriber2(store, AirportPickupStore(rideScreen, preferences, activity, ScopedApiHolder(scope, flightsApi))))
    }

    // The view stack is updated only when the selected step's kind changes; with no rideScreen the
    // selection is null.
    observeDistinct(this, { rideScreen?.flightState(it)?.flowState }, { it?.let { step -> step::class } }) {
      if (it != null) viewStack.push(it, null)
    }

    // Each selected state triggers onPickerOpened; the state itself is not used.
    bindState(this, { rideScreen?.flightState(it)?.flowState }, { onPickerOpened() })
  }

  override fun dismiss() {
    // The keyboard is hidden before the base dismiss runs.
    activity.hideKeyboardIn()
    super.dismiss()
  }

  private fun onPickerOpened() {
  }

  override val state: AppState
    get() = store.state

  /** The first commit's names of the modal's coroutine scope and lifecycle callbacks. */
  private val screenScope get() = scope
  private val subscriptions get() = callbacks
}
