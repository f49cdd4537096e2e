package unnamed

import android.app.Activity
import android.view.ViewGroup
import com.ixratia.app.architecture.screens.home.locationpicker.LocationResolveInteractor
import com.ixratia.coreandroid.viewstackcontroller.ViewStackFrameLayout
import com.ixratia.wheely.R
import kotlin.reflect.typeOf

/**
 * Airport pickup modal whose child view stack is driven by the ride screen state.
 */
internal class AirportPickupModal(
    private val rideScreen: RideScreen?,
    private val activity: Activity,
    container: ViewGroup,
    private val modalViewContainer: ViewGroup
) : ModalView(container, R.string.flight_tracking_airport_pickup_title, R.layout.view_airport_pickup), StateBinder {

  /**
   * The stack starts empty; its callback dismisses this modal.
   */
  private val viewStack = with(findViewById<ViewStackFrameLayout>(R.id.airport_pickup_child_container)) {
            setStack(emptyList()) { dismiss() }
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
    val locationRepository = dependencies.resolve(locationRepositoryKey).get() as LocationRepository
    val suggestionRepositoryClass = SuggestionRepository::class
    val suggestionRepositoryKey = if (SerializableTypeRegistry.genericTypes.contains(suggestionRepositoryClass)) {
      DependencyKey.ByType(typeOf<SuggestionRepository>())
    } else {
      DependencyKey.ByClass(suggestionRepositoryClass)
    }
    val suggestionRepository = dependencies.resolve(suggestionRepositoryKey).get() as SuggestionRepository
    // Both repositories are resolved first; the interactor runs in screenScope.
    val reducer = LocationPickerReducer(rideScreen,
        LocationResolveInteractor(screenScope, locationRepository, suggestionRepository))
    subscriptions.subscribe(LocationPickerSubscriber(StateBinder.store(), reducer))

    // The view stack is updated only when the selected value changes; with no rideScreen the
    // selection is null.
    bindDistinct(this, { rideScreen?.select(it) }, { it }, { viewStack.updateStack(it) })

    // Each selected state triggers onPickerOpened; the state itself is not used.
    bindState(this, { rideScreen?.select(it) }, { onPickerOpened() })
  }

  override fun dismiss() {
    // The keyboard is hidden before the base dismiss runs.
    KeyboardHelpers.hideKeyboardIn(activity)
    super.dismiss()
  }

  private fun onPickerOpened() {
  }
}
