package unnamed

import android.os.Build
import java.util.Arrays
import java.util.Locale

internal class TemperatureUnitReducer(@JvmField val interactor: OrderListener) :
  ReduxComponent<Action2, State3>() {
  /**
   * Read once at construction, so later locale changes are not picked up.
   */
  @JvmField
  val temperatureUnit = getTemperatureUnit()

  override fun isRelevant(action: Action2, state: State3): Boolean = when {
    // Refresh and NotifyHomeAttached load the temperature. Every other action goes through the
    // inner when.
    action != ScreenAction.Refresh && action != HomeEvent.NotifyHomeAttached -> when (action) {
      is ScreenAction.Failed -> {
        when (state.getOrderContextState()?.modalState) {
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
          state.getOrderContextState()?.preferences?.preferences ?: run {
            post(PreferenceUpdateState.PreferencesUnavailable)
            // This returns false from reduce itself, so no update request is sent.
            return false
          }
        val selectedPreference = action.preferenceKey
        val preference = preferenceList.find { it.key == selectedPreference }
        interactor.updatePreferences(
          updatePreferenceWithNewSelectedOption(
            preferenceList,
            selectedPreference,
            action.optionKey,
          ),
          LambdaWrapper2(this, 1, preference),
        )
        false
      }

      else -> false
    }

    else -> {
      val callback =
        ActionDispatcher4(3, this)
      // The position falls back in this order: the last route's site, then the pickup, then the
      // last location, then fallbackPosition.
      interactor.fetchPreferences(
        temperatureUnit,
        state
          .getLastRoute(
            state.currentContext() ?: RideContext.Default,
          )?.getSite()?.position
          ?: (state.getRidePoints()?.n0()?.pickup).let { pickup ->
            // a known pickup gives the position even when it has none
            if (pickup != null) {
              pickup.position
            } else {
              state.lastLocation.toGeoPoint() ?: state.fallbackPosition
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
      ?: if (Build.VERSION.SDK_INT >= 33) {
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
