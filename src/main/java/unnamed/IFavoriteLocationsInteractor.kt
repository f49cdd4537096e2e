// Written from its callers: ProfileActionHandler (favoriteLocationsInteractor), the module's binding
// (FavoriteLocationsProvider, PassengerRouteInvoker) and its two implementations.
package unnamed

/**
 * The favourite locations' requests. fingerprint is the user's public key fingerprint (the encrypted
 * implementation reads and returns records for it); each callback gets the result or the failure.
 */
interface IFavoriteLocationsInteractor {
    fun fetchFavoriteLocations(userId: String, fingerprint: String, callback: (kotlin.Result<List<BookingInfo>>) -> Unit)

    fun deleteFavoriteLocation(id: String, callback: (kotlin.Result<Unit>) -> Unit)

    fun addFavoriteLocation(
        userId: String,
        fingerprint: String,
        location: Place.Site,
        type: FavoriteType,
        comment: String?,
        name: String?,
        callback: (kotlin.Result<BookingInfo>) -> Unit,
    )

    fun updateFavoriteLocation(
        userId: String,
        fingerprint: String,
        id: String,
        location: Place.Site,
        type: FavoriteType,
        comment: String?,
        name: String?,
        callback: (kotlin.Result<BookingInfo>) -> Unit,
    )
}

/** The name ProfileActionHandler gives it. */
typealias RouteCallbacks = IFavoriteLocationsInteractor
