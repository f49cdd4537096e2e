/*
 * Watches actions for a new position, saves it as the fallback location and dispatches an update
 * when it lies at least 2.0 from the state's fallback location; it always returns false. The
 * companion picks a starting map center.
 */
package unnamed

import android.content.Context

class LocationUpdateReducer(
        val mainActivity: MainActivity,
        val coverageManager: CoverageManager,
        val preferences: AppPreferences
) : ActionGuard() {
    override fun isRelevant(action: Action, state: AppState): Boolean {
        // Tracking movements count only when the action's context has a tracking state; country
        // centering applies only when no fallback location is saved, using the country's default
        // city or else the general default city.
        val position = when (action) {
            is ViewState2.Content -> (action.state as? LocationState.LocationAvailable)?.location?.fromLocation()
            is MapMovement.MapPositionMovement -> if (state.getTrackingState(action.context) != null) action.position else null
            is MapTarget2.PositionSelection -> action.position
            is MapCenter.ByPlace -> action.place
            is MapCenter.ByCountry -> if (preferences.fallbackLocation == null) {
                coverageManager.getCities().getFirstDefaultWithCountryCode(action.country.code)?.center
                        ?: coverageManager.getCities().getDefaultCityFallback(mainActivity).center
            } else {
                null
            }
            else -> null
        }
        position?.takeIf { !(distanceBetween(state.fallbackLocation, it) < 2.0) }?.let {
            preferences.fallbackLocation = it
            dispatch(MapCenterAction.FavoriteLocationUpdated(it))
        }
        return false
    }

    companion object {
        fun resolveInitialCenter(ctx: Context, preferences: AppPreferences, coverageManager: CoverageManager): GeoPoint {
            // Order: saved location, SIM country default, locale match, then getFirstOrDefault;
            // center!! throws if the chosen city has no center.
            val city = preferences.fallbackLocation ?: run {
                val map = coverageManager.getCities()
                val simCountry = PhoneNumbers.getSimCountry(ctx)
                (simCountry?.let { map.getFirstDefaultWithCountryCode(simCountry.code) }
                        ?: map.getFirstWithLocale(LocaleUtils.getLocale(ctx.resources.configuration))
                        ?: map.getFirstOrDefault(ctx))
                        .center!!
            }
            return city
        }
    }
}
