package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Launches the favorite location requests in [coroutineScope].
 */
class FavoriteLocationsHandler(
    val coroutineScope: CoroutineScope,
    val rideService: ApiService,
    val apiService: ApiService2
) : RouteCallbacks {

    /**
     * Holds the job of the latest favorites fetch. It starts as EmptyJob, so it is never null
     * before the first fetch.
     */
    var getFavoriteLocationsJob: TaskJob = EmptyJob

    override fun deleteFavoriteLocation(
        id: String,
        callback: PhoneIdentificationHandler?
    ) {
        // Delete, edit and add pass no job setter, so getFavoriteLocationsJob does not track them.
        coroutineScope.launchWithStrategy(callback, strategy = DeleteFavoriteLocationJob(this, id))
    }

    override fun fetchFavoriteLocations(userId: String?, fingerprint: String, callback: ResultHandler3?) {
        // Only the fetch records its job, through SetCurrentJob pointing at
        // getFavoriteLocationsJob.
        coroutineScope.launchWithStrategy(
            callback,
            SetCurrentJob(jobSetter = ::getFavoriteLocationsJob),
            strategy = FavoriteLocationsFetch(this)
        )
    }

    override fun editFavoriteLocation(
        userId: String?,
        token: String?,
        id: String,
        location: Site,
        type: FavoriteType,
        alias: String?,
        code: String?,
        callback: EditResultHandler?
    ) {
        coroutineScope.launchWithStrategy(
            callback,
            strategy = EditFavoriteLocationSuspend(this, id, type, alias, code, location),
        )
    }

    override fun addFavoriteLocation(
        userId: String?,
        token: String?,
        location: Site?,
        type: FavoriteType,
        alias: String?,
        code: String?,
        callback: AddResultHandler?
    ) {
        coroutineScope.launchWithStrategy(
            callback,
            strategy = AddFavoriteLocationSuspend(this, type, alias, code, location)
        )
    }
}
