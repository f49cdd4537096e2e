package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class FavoriteLocationsController(
	val scope: CoroutineScope,
	val api: ApiService,
) : ApiController {

	/**
	 * Starts as CompletedJob, so the property is never null before the first fetch.
	 */
	var getFavoriteLocationsJob: Job = CompletedJob

	override fun fetchFavoriteLocations(
		temperatureUnit: TemperatureUnit,
		position: GeoPoint,
		errorCallback: ActionDispatcher4
	) {
		// Unlike onItems, this launch is given a reference to getFavoriteLocationsJob.
		scope.launchSafely(errorCallback, JobReference(this::getFavoriteLocationsJob), coroutine = GetPreferencesCoroutine(this, temperatureUnit, position))
	}

	override fun onItems(
		newPreferences: List<Uri1>,
		errorCallback: LambdaWrapper2
	) {
		scope.launchSafely(errorCallback, coroutine = SetFavoritePreferences(this, newPreferences))
	}
}
