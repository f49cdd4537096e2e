// Written from its callers: ProfileActionHandler's favourite add branch (the first commit's lines in
// ProfileActionHandler.2.kt: LocationEditMode, the saved place's action, AddFavoriteLocationCallback, queryOrderId) and
// HomeUserReducer (the pending and saved favourites the profile's cells show); the edit and delete callbacks from the
// pending branches' calls (DeletedFavoriteHolder, FavoriteUpdateCallback).
package unnamed

/**
 * Whether the picked place adds a favourite or replaces the place of the one open for editing: the picker it was
 * picked in, FavoriteCatalogMappers.Add (the add modal's) or Edit (the edit modal's).
 */
enum class LocationEditMode { Add, Edit }

/**
 * A place picked for the open favourite modal is saved. The first commit names it
 * FavoriteLocationAction.AddFavoriteLocation, the name the add modal's state holds here; subState says whether it
 * adds or edits, favoriteType's site is the picked place. It is one of the favourite modals' actions (ScopeMarker):
 * the add modal closes once its place is sent.
 */
data class SaveFavoriteLocation(val subState: LocationEditMode, val favoriteType: SearchOrigin) : Action2, ScopeMarker

/** The user's public key fingerprint once the key is uploaded (PublicKeyState.status), or null. */
fun AppState.queryOrderId(): String? = (publicKeyState.status as? UploadState.Uploaded)?.fingerPrint

/**
 * The add request's result: the saved favourite replaces the pending one (ProfileAction.LocationAdded); a failure
 * drops the pending one. The first commit passes it the analytics context too, which nothing here reads.
 */
internal class AddFavoriteLocationCallback(
    private val handler: ProfileActionHandler,
    private val position: Place.Site,
    private val type: FavoriteType,
) : (kotlin.Result<BookingInfo>) -> Unit {
    override fun invoke(result: kotlin.Result<BookingInfo>) {
        handler.dispatch(ProfileAction.LocationAdded(position, type, result.getOrNull()))
    }
}

/**
 * The delete request's result (the first commit's DeletedFavoriteHolder case 1): whether the favourite id is gone. The
 * first commit passes it the analytics context too, which nothing here reads.
 */
internal class DeletedFavoriteHolder(
    private val handler: ProfileActionHandler,
    private val id: String,
) : (kotlin.Result<Unit>) -> Unit {
    override fun invoke(result: kotlin.Result<Unit>) {
        handler.dispatch(ProfileAction.LocationDeleted(id, result.isSuccess))
    }
}

/**
 * The update request's result (the first commit's FavoriteUpdateCallback case 2): the saved favourite replaces the
 * edited one, a failure only ends its busy state. The analytics context it takes in the first commit is not read here.
 */
internal class FavoriteUpdateCallback(
    private val handler: ProfileActionHandler,
    private val favorite: BookingInfo,
) : (kotlin.Result<BookingInfo>) -> Unit {
    override fun invoke(result: kotlin.Result<BookingInfo>) {
        handler.dispatch(ProfileAction.LocationUpdated(favorite.id, result.getOrNull()))
    }
}
