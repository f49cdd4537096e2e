// Written from its callers: ActionReducer8's userState slice (its user reducer is lost; the first commit names it
// PaymentReducer, a name the 3-D Secure use case holds) and the results ProfileActionHandler hands the store (an
// ExtendedUserHolder: the user fetched or changed, a debt paid off, a card added), and the favourites' reloads, changes
// and deletes (ProfileAction.LocationsLoaded, SelectedLocation, LocationUpdated, LocationDeleted), and the payment
// modal's added card (AddCardAction.Success).
package unnamed

/** The home screen's user: an action that answers with the user replaces it; the picked payment method stays until another is picked. */
object HomeUserReducer : ActionReducer<UserStateMarker, PaymentHolder> {
    override fun reduce(action: UserStateMarker, state: PaymentHolder): PaymentHolder = when (action) {
        is ExtendedUserHolder -> state.copy(user = action.extendedUser.user)
        // A card added in the payment modal (AddCardReducerHandler): the user with it.
        is AddCardAction.Success -> state.copy(user = action.user)
        // A payment method picked (the payment sheets' rows, the card's "use for payment") is the one new rides use.
        is PaymentAction.SelectPaymentMethod -> state.copy(selectedPaymentMethodId = action.paymentMethodId)
        // The favourite being saved shows pending until its request ends; a saved one joins the favourites.
        is ProfileAction.AddLocation -> state.copy(pendingFavorites = state.pendingFavorites + PendingFavorite(action.type, action.site))
        is ProfileAction.LocationAdded -> state.copy(
            pendingFavorites = state.pendingFavorites - PendingFavorite(action.type, action.site),
            favorites = action.favorite?.let { state.favorites + it } ?: state.favorites,
        )
        // A reload replaces the saved favourites; a failed one keeps them.
        is ProfileAction.LocationsLoaded -> action.favorites?.let { state.copy(favorites = it) } ?: state
        // A favourite with a change in flight shows busy; the saved one replaces it once the change ends.
        is ProfileAction.SelectedLocation -> state.copy(busyFavoriteIds = state.busyFavoriteIds + action.id)
        is ProfileAction.LocationUpdated -> state.copy(
            busyFavoriteIds = state.busyFavoriteIds - action.id,
            favorites = action.favorite?.let { saved -> state.favorites.map { if (it.id == action.id) saved else it } } ?: state.favorites,
        )
        is ProfileAction.LocationDeleted -> state.copy(
            busyFavoriteIds = state.busyFavoriteIds - action.id,
            favorites = if (action.deleted) state.favorites.filter { it.id != action.id } else state.favorites,
        )
        // The profile photo uploaded or deleted (ProfileImageStore).
        is ProfileImageEvent.PhotoSelected -> state.copy(user = state.user.copy(photo_url = action.photoSource.url))
        ProfileAction.PhotoUploaded -> state.copy(user = state.user.copy(photo_url = null))
        else -> state
    }
}
