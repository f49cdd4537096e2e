package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** The name the module's binding gives the encrypted implementation. */
typealias EncryptedFavoriteLocationsRepository = FavoriteLocationsController2

/** The names the encrypted jobs give it. */
typealias PassengerV2FavoriteLocationInteractor = FavoriteLocationsController2
typealias FavoriteLocationInteractor = FavoriteLocationsController2

class FavoriteLocationsController2(
    val scope: CoroutineScope,
    val api: ApiService,
    val repository: FavoriteLocationsApi,
    val keyManager: RsaKeyManager,
) : IFavoriteLocationsInteractor {
    override fun deleteFavoriteLocation(id: String, callback: (kotlin.Result<Unit>) -> Unit) {
        scope.launchCatching(callback, block = DeleteFavoriteLocationCoroutine(this@FavoriteLocationsController2, id))
    }

    /**
     * Only the fetch is kept in getFavoriteLocationsJob; the other operations launch without a
     * slot.
     */
    override fun fetchFavoriteLocations(userId: String, fingerprint: String, callback: (kotlin.Result<List<BookingInfo>>) -> Unit) {
        scope.launchCatching(callback, JobReference(this::getFavoriteLocationsJob)) {
            FetchFavoriteLocations(fingerprint, this@FavoriteLocationsController2, userId)()
        }
    }

    override fun updateFavoriteLocation(
        userId: String,
        fingerprint: String,
        id: String,
        location: Place.Site,
        type: FavoriteType,
        comment: String?,
        name: String?,
        callback: (kotlin.Result<BookingInfo>) -> Unit,
    ) {
        scope.launchCatching(callback) {
            editFavoriteLocation(id, userId, fingerprint, location, type, comment, name)
        }
    }

    override fun addFavoriteLocation(
        userId: String,
        fingerprint: String,
        location: Place.Site,
        type: FavoriteType,
        comment: String?,
        name: String?,
        callback: (kotlin.Result<BookingInfo>) -> Unit,
    ) {
        scope.launchCatching(callback) {
            AddFavoriteLocationCoroutine(this@FavoriteLocationsController2, userId, fingerprint, location, type, comment, name).run()
        }
    }

    /**
     * Starts as an ended job and is kept through the slot given to the fetch call.
     */
    var getFavoriteLocationsJob: Job = EmptyJob

}
