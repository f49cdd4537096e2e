package unnamed

class FavoriteLocationsController2(
    val scope: CoroutineScope2,
    val apiService: ApiService,
    val store: FavoriteLocationsApi,
    val dispatcher: RsaKeyManager,
) : RouteCallbacks {
    override fun removeFavoriteLocation(id: String, callback: PhoneIdentificationHandler) {
        launchWithStrategy(
            scope, callback,
            strategyCoroutine = DeleteFavoriteLocationCoroutine(this@FavoriteLocationsController2, id, null)
        )
    }

    /**
     * Only the fetch passes a JobHolder2 bound to getFavoriteLocationsJob; the other operations
     * launch without one.
     */
    override fun fetchFavoriteLocations(lat: String?, fingerprint: String, callback: FunctionDispatcher2) {
        launchWithStrategy(
            scope, callback, jobProperty = JobHolder2(this::getFavoriteLocationsJob),
            strategyCoroutine = FetchFavoriteLocations(fingerprint, this@FavoriteLocationsController2, lat, null)
        )
    }

    override fun updateFavoriteLocation(
        addressTitle: String?,
        addressText: String?,
        id: String,
        location: GeoPoint,
        type: FavoriteType,
        lat: String?,
        lng: String?,
        task: BranchingFunction
    ) {
        // The argument order differs from the parameter list (id first, then title, lat, lng,
        // location, text, type) and must match EditFavoriteLocationJob.
        launchWithStrategy(
            scope, task,
            strategyCoroutine = EditFavoriteLocationJob(
                this@FavoriteLocationsController2,
                id,
                addressTitle,
                lat,
                lng,
                location,
                addressText,
                type,
                null,
            )
        )
    }

    /**
     * Unlike update, location may be null here and there is no id.
     */
    override fun addFavoriteLocation(
        addressTitle: String?,
        addressText: String?,
        location: GeoPoint?,
        type: FavoriteType,
        lat: String?,
        lng: String?,
        action: AddCallback
    ) {
        launchWithStrategy(
            scope, action,
            strategyCoroutine = AddFavoriteLocationCoroutine(
                this@FavoriteLocationsController2,
                addressTitle,
                lat,
                lng,
                location,
                addressText,
                type,
                null,
            )
        )
    }

    /**
     * Starts as EmptyJob and is reachable through the JobHolder2 given to the fetch call.
     */
    var getFavoriteLocationsJob: TaskJob = EmptyJob

}
