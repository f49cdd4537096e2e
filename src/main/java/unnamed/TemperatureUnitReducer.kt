package unnamed

import android.os.Build
import com.ixratia.commons.remote.errors.toError
import java.util.Arrays
import java.util.Locale

/**
 * The home preferences' middleware: loads them (ScreenAction.Refresh, HomeEvent.NotifyHomeAttached) for the ride's
 * position and sends a chosen option (PreferenceUpdateState.ItemInMenuSelected, from the preferences modal). Joined:
 * Action2/State3 -> Action/AppState (the app store's, as App attaches it), getOrderContextState() -> the home screen's
 * state, getRidePoints()?.n0()?.pickup -> getRouteData (the booking's pickup), lastLocation.toGeoPoint() ->
 * currentLocation.getGeoPoint(), fallbackPosition -> fallbackLocation, currentContext() -> RideContexts.current,
 * post -> dispatch, updatePreferenceWithNewSelectedOption(list, key, option) -> the list's extension. The callbacks
 * (ActionDispatcher4 case 3, in no file; LambdaWrapper2 case 1, a multi-case file) are written inline: a load's list
 * -> PreferencesLoaded, its failure -> ScreenAction.Failed (a guess); an update's success -> UpdatePreferenceSuccess,
 * its failure -> UpdatePreferenceError(the preference before) and ScreenAction.Failed (LambdaWrapper2's
 * PreferenceEffect.Failed).
 */
internal class TemperatureUnitReducer(@JvmField val interactor: OrderListener) :
  ReduxComponent<Action, AppState>() {
  /**
   * Read once at construction, so later locale changes are not picked up.
   */
  @JvmField
  val temperatureUnit = getTemperatureUnit()

  override fun isRelevant(action: Action, state: AppState): Boolean = when {
    // Refresh and NotifyHomeAttached load the temperature. Every other action goes through the
    // inner when.
    action != ScreenAction.Refresh && action != HomeEvent.NotifyHomeAttached -> when (action) {
      is ScreenAction.Failed -> {
        when ((state.currentScreenState as? Screen.HomeScreen)?.modalState) {
          is ScreenState5.Preferences -> {
            dispatch(errorResult(action.error))
          }

          else -> {
            Logger.log(action.error.toString())
          }
        }
        // A failure is consumed either way, but it is only dispatched as an error result while the
        // Preferences modal is shown.
        true
      }

      is PreferenceUpdateState.ItemInMenuSelected -> {
        val preferenceList =
          (state.currentScreenState as? Screen.HomeScreen)?.preferences?.preferences ?: run {
            dispatch(PreferenceUpdateState.PreferencesUnavailable)
            // This returns false from reduce itself, so no update request is sent.
            return false
          }
        val selectedPreference = action.preferenceKey
        val preference = preferenceList.find { it.key == selectedPreference }
        interactor.updatePreferences(
          preferenceList.updatePreferenceWithNewSelectedOption(
            selectedPreference,
            action.optionKey,
          ),
        ) { result ->
          if (result.isSuccess) dispatch(PreferenceUpdateState.UpdatePreferenceSuccess)
          result.exceptionOrNull()?.let { error ->
            dispatch(PreferenceUpdateState.UpdatePreferenceError(preference))
            dispatch(ScreenAction.Failed(error.toError()))
          }
        }
        false
      }

      else -> false
    }

    else -> {
      val callback = { result: kotlin.Result<List<Preference>> ->
        result.exceptionOrNull()
          ?.let { dispatch(ScreenAction.Failed(it.toError())) }
          ?: dispatch(PreferenceUpdateState.PreferencesLoaded(result.getOrThrow()))
      }
      // The position falls back in this order: the last route's site, then the pickup, then the
      // last location, then fallbackPosition.
      val context = RideContexts.current(state) ?: RideContext.Default
      interactor.fetchPreferences(
        temperatureUnit,
        state
          .getLastRoute(
            context,
          )?.site?.position
          ?: (state.getRouteData(context)?.site).let { pickup ->
            // a known pickup gives the position even when it has none
            if (pickup != null) {
              pickup.position
            } else {
              state.currentLocation.getGeoPoint() ?: state.fallbackLocation
            }
          },
        callback,
      )
      true
    }
  }

  private fun getTemperatureUnit(): TemperatureUnit {
    val locale = Locale.getDefault(Locale.Category.FORMAT)
    // A "mu" extension in the locale takes precedence over the country lookup. binarySearch
    // requires FAHRENHEIT_COUNTRIES to be sorted.
    val openMeasurementSystem = locale.getUnicodeLocaleType("mu")
      ?: if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        TemperatureLocales.Api33.getTemperatureUnit(locale)
      } else {
        if (Arrays.binarySearch(
            TemperatureLocales.FAHRENHEIT_COUNTRIES,
            locale.country,
          ) >= 0
        ) {
          "fahrenhe"
        } else {
          "celsius"
        }
      }
    // Any value other than "fahrenhe" gives Celsius.
    return if (openMeasurementSystem == "fahrenhe") TemperatureUnit.FAHRENHEIT else TemperatureUnit.CELSIUS
  }
}
