package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** The name GetPreferencesCoroutine gives this interactor. */
typealias HomePreferencesInteractor = FavoriteLocationsController

/**
 * The home preferences interactor: fetches the preferences for a position and sends the updated
 * list back (TemperatureUnitReducer's interactor).
 */
class FavoriteLocationsController(
	val scope: CoroutineScope,
	val apiService: ApiService,
) : OrderListener {

	/**
	 * Starts as an ended job, so the property is never null before the first fetch.
	 */
	var getFavoriteLocationsJob: Job = Jobs.EMPTY

	override fun fetchPreferences(
		temperatureUnit: TemperatureUnit,
		position: GeoPoint,
		callback: (kotlin.Result<List<Preference>>) -> Unit,
	) {
		// Unlike updatePreferences, this launch is given a reference to getFavoriteLocationsJob.
		scope.launchCatching(callback, JobReference(this::getFavoriteLocationsJob)) { getPreferences(temperatureUnit, position) }
	}

	override fun updatePreferences(
		newPreferences: List<Preference>,
		callback: (kotlin.Result<Unit>) -> Unit,
	) {
		scope.launchCatching(callback) { setFavoritePreferences(newPreferences) }
	}
}
