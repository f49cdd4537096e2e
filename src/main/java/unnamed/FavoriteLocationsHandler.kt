package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** The name the module's binding gives the plain (not encrypted) implementation. */
typealias FavoriteLocationsRepository = FavoriteLocationsHandler

/** The name the plain jobs give it. */
typealias FavoriteLocationsInteractor = FavoriteLocationsHandler

/**
 * Launches the favorite location requests in [coroutineScope].
 */
class FavoriteLocationsHandler(
    val coroutineScope: CoroutineScope,
    val api: ApiService,
    val apiService: ApiService2
) : IFavoriteLocationsInteractor {

    /**
     * Holds the job of the latest favorites fetch. It starts as an ended job, so it is never null
     * before the first fetch.
     */
    var getFavoriteLocationsJob: Job = EmptyJob

    override fun deleteFavoriteLocation(
        id: String,
        callback: (kotlin.Result<Unit>) -> Unit
    ) {
        // Delete, edit and add pass no job slot, so getFavoriteLocationsJob does not track them.
        coroutineScope.launchCatching(callback) { DeleteFavoriteLocationJob(this@FavoriteLocationsHandler, id).run() }
    }

    override fun fetchFavoriteLocations(userId: String, fingerprint: String, callback: (kotlin.Result<List<BookingInfo>>) -> Unit) {
        // Only the fetch records its job, in getFavoriteLocationsJob.
        coroutineScope.launchCatching(
            callback,
            JobReference(::getFavoriteLocationsJob),
            FavoriteLocationsFetch(this),
        )
    }

    override fun updateFavoriteLocation(
        userId: String,
        fingerprint: String,
        id: String,
        location: Place.Site,
        type: FavoriteType,
        comment: String?,
        name: String?,
        callback: (kotlin.Result<BookingInfo>) -> Unit
    ) {
        coroutineScope.launchCatching(callback) {
            EditFavoriteLocationSuspend(this@FavoriteLocationsHandler, id, type, comment, name, location)()
        }
    }

    override fun addFavoriteLocation(
        userId: String,
        fingerprint: String,
        location: Place.Site,
        type: FavoriteType,
        comment: String?,
        name: String?,
        callback: (kotlin.Result<BookingInfo>) -> Unit
    ) {
        coroutineScope.launchCatching(callback) {
            AddFavoriteLocationSuspend(this@FavoriteLocationsHandler, type, comment, name, location).invoke()
        }
    }
}
