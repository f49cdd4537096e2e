package unnamed

import com.ixratia.wheely.R

// The rest of ProfileActionHandler (the first commit's lines, moved out of src/main/java/unnamed/ProfileActionHandler.kt
// so that the handler builds without them): the promo code branches, DeleteCard, UpdatePhone, PhoneChangeRequest, the
// userpic preload, the favourites' reloads and edits, and RideDetailsAction.HistoryRideDetails. Each part goes back
// into ProfileActionHandler where its comment says once the lost names it waits on compile. The mends found so far
// stand in the lines: currentUser -> getOrderUser, processAction -> isRelevant, ParsedPromocode -> PaymentEntryPoint,
// applyPromocode -> redeemPromocode, loadFavoriteLocations -> fetchFavoriteLocations (its callback answers a
// kotlin.Result<List<BookingInfo>>, so `dispatch(it)` waits on the favourites' result action),
// ProfileSyncEvent.Status -> UpdateEvent.StatusUpdateEvent, SyncStatus.UploadedState -> UploadState.Uploaded, the
// favourites list -> PaymentHolder.favorites, ActionFactory.createDefaultOptions -> getDefaultOptions. queryOrderId is
// the uploaded key's fingerprint (PublicKeyState.status as UploadState.Uploaded), which no selector reads yet.

/** Back into onStoreAttached, after `dispatch(ActionFactory.getDefaultOptions())`. */
internal fun ProfileActionHandler.pendingOnStoreAttached() {
    // Waits on dispatchDeferred (ReduxComponent has none) and AccountAction.TryRedeemUserPendingPromocode.
    dispatchDeferred(AccountAction.TryRedeemUserPendingPromocode)
}

/** Back into isRelevant's `when (action)`, each branch in the place its comment gives (the first commit's order). */
internal fun ProfileActionHandler.pendingIsRelevant(action: Action, state: AppState): Boolean {
    when (action) {
        // First in the when. Waits on AccountAction.RedeemCode and applyInvitation (below).
        is AccountAction.RedeemCode -> {
            applyInvitation(action.code, action.paymentKind, false)
        }
        // Waits on AccountAction.TryRedeemUserPendingPromocode, PaymentKind and applyInvitation (below).
        is AccountAction.TryRedeemUserPendingPromocode -> {
            val pendingPromocode = state.entryState()?.pendingPromocode
            if (pendingPromocode != null) {
                when (pendingPromocode) {
                    is PaymentEntryPoint.FromDeeplink -> {
                        val storedPromocode = state.getOrderUser()?.pending_promocode
                        val promocode = pendingPromocode.code
                        // Requests apply only when the user already holds a different
                        // non-empty code. Stored "A" with deeplink "B" gives true; stored
                        // null, "" or "B" gives false.
                        val requestApply = !storedPromocode.isNullOrEmpty() && storedPromocode != promocode
                        applyInvitation(promocode, PaymentKind.Membership, requestApply)
                    }
                    // Applies the code already stored on the user. Nothing is sent when that
                    // code is null.
                    PaymentEntryPoint.FromUser -> {
                        val pending_promocode = state.getOrderUser()?.pending_promocode
                        if (pending_promocode != null) {
                            applyInvitation(pending_promocode, PaymentKind.PendingPromocode(), false)
                        }
                    }
                }
            }
        }
        // Waits on AccountAction.RedeemPromoCode (its token) and the result's asUiText.
        is AccountAction.RedeemPromoCode -> {
            val token = action.token
            userInteractor.redeemPromocode(action.code) { result ->
                token.dispatch(result.asUiText())
            }
        }
        // Before UpdateCardOwnership. Waits on AccountAction.DeleteCard (its paymentsEvent), deleteCard and asSafe
        // (the first commit's ResultHandler4 case 3: the user with the card's analytics source).
        is AccountAction.DeleteCard -> {
            // Without a user or a matching card no request is sent and handling ends with
            // true.
            val user = state.getOrderUser() ?: return true
            val card = user.findPaymentMethodById(action.paymentMethodId) ?: return true
            val id = card.id
            val callback = action.paymentsEvent
            // The card found before the request is the one handed to the result, whatever the
            // state holds once it returns.
            userInteractor.deleteCard(id) { result ->
                callback.dispatch(result.asSafe(card))
            }
        }
        // After UpdateCardOwnership. Waits on AccountAction.UpdatePhone and updatePhone's callback (the first
        // commit's SubmitHandler).
        is AccountAction.UpdatePhone -> {
            userInteractor.updatePhone(action.phone, action.code) { dispatch(it) }
        }
        // After DeleteUser. Waits on AccountAction.PhoneChangeRequest and requestPhoneChange's callback (the first
        // commit's LoadedData).
        is AccountAction.PhoneChangeRequest -> {
            val action = action
            val resend = action.resend
            // `resend` is read before the request, and a resend's result is never dispatched.
            userInteractor.requestPhoneChange(action.newPhone) { if (!resend) dispatch(it) }
        }
        // The end of the ProfileAction.Fetched branch, after membershipLevel.
        is ProfileAction.Fetched -> {
            val extendedUser = action.extendedUser
            // Waits on the userpic's URL resolution (resolveUrl), UserpicTransformation and UserpicTarget; ImageLoad
            // has maxSize and fetch().
            // The userpic is loaded only when a loader was supplied; the URL may be null.
            if (pictureLoader != null) {
                val url = extendedUser
                    .user
                    .photo_url
                    ?.resolveUrl()
                pictureLoader.load(null, url).apply {
                    centerCrop = true
                    val size = dimen(pictureLoader.context, R.dimen.menu_userpic_size)
                    targetSize = SizePair(size, size)
                    transformation = UserpicTransformation()
                    submit(UserpicTarget)
                }
            }

            // Waits on queryOrderId and the favourites' result action.
            // Favorites reload only when both an order id and a user id exist; otherwise
            // handling returns false.
            val orderId = state.queryOrderId() ?: return false
            val userId = state.getOrderUser()?.id ?: return false

            favoriteLocationsInteractor.fetchFavoriteLocations(userId, orderId) { dispatch(it) }
        }
        // After Fetched. Waits on queryOrderId and the favourites' result action.
        is ProfileAction.FetchFailed,
        is ProfileAction.Updated,
        -> {
            val orderId = state.queryOrderId() ?: return false
            val userId = state.getOrderUser()?.id ?: return false
            favoriteLocationsInteractor.fetchFavoriteLocations(userId, orderId) { dispatch(it) }
        }
        // Before PayOffDebtsWithCard. Waits on the favourites' result action.
        is UpdateEvent.StatusUpdateEvent -> {
            val used = action.status
            // Reloads only for an uploaded status while the favorites list exists and is
            // empty. A null list does not count as empty here.
            if (used is UploadState.Uploaded && state.getOrderDetails()?.favorites?.isEmpty() == true) {
                // The order id here comes from the status fingerprint, not from the state.
                val orderId = used.fingerPrint ?: return false
                val userId = state.getOrderUser()?.id ?: return false
                favoriteLocationsInteractor.fetchFavoriteLocations(userId, orderId) { dispatch(it) }
            }
        }
        // After PayOffDebtsWithGooglePay, the favourites' branches up to SendNameChangedAndCloseAction.
        // Waits on AccountAction.DeleteFavoriteLocation, deleteFavoriteLocation, DeletedFavoriteHolder and from().
        is AccountAction.DeleteFavoriteLocation -> {
            val logContext = state.from()
            val id = action.id
            favoriteLocationsInteractor.deleteFavoriteLocation(id, DeletedFavoriteHolder(this, id, logContext, 1))
        }
        // The add mode is in ProfileActionHandler (SaveFavoriteLocation); its edit mode waits on FavoriteLocation2,
        // getOrderLocation, from() and updateFavoriteLocation (below).
        is SaveFavoriteLocation -> when (action.subState) {
            LocationEditMode.Edit -> {
                val favoriteType = action.favoriteType
                // Edit mode throws when no location is selected. Only the geo point is
                // replaced; name, comment and type keep their values.
                val location = requireNotNull(state.getOrderLocation())
                val context = state.from()
                updateFavoriteLocation(state, location, location = favoriteType.site, logContext = context)
            }
        }

        // Update Favorite Location

        // Waits on LocationDetailsAction.SendCommentChangedAction, getOrderDetailsOrNull, getOrderLocation, from() and
        // updateFavoriteLocation (below).
        is LocationDetailsAction.SendCommentChangedAction -> {
            val state = state
            // A missing detail yields an empty comment; surrounding whitespace is trimmed.
            val newComment = state.getOrderDetailsOrNull()?.code.orEmpty().trim()
            val location = state.getOrderLocation()
            if (location != null) {
                updateFavoriteLocation(state, location, comment = newComment, logContext = state.from())
            }
        }
        // Waits on LocationDetailsAction.SendNameChangedAction, getOrderMeta, getOrderLocation, from() and
        // updateFavoriteLocation (below).
        is LocationDetailsAction.SendNameChangedAction -> {
            val state = state
            // Throws when no name is present.
            val newName = requireNotNull(state.getOrderMeta()?.name).trim()
            val location = state.getOrderLocation()
            if (location != null) {
                updateFavoriteLocation(state, location, name = newName, logContext = state.from())
            }
        }
        // Waits on LocationDetailsAction.SendNameChangedAndCloseAction, getOrderLocation, from() and
        // updateFavoriteLocation (below).
        is LocationDetailsAction.SendNameChangedAndCloseAction -> {
            val location = state.getOrderLocation()
            if (location != null) {
                updateFavoriteLocation(state, location, name = action.name.trim(), logContext = state.from())
            }
        }
        // Waits on RideDetailsAction.HistoryRideDetails (RideDetailsAction is pending and has none yet).
        is RideDetailsAction.HistoryRideDetails -> {
            dispatch(ActionFactory.getDefaultOptions())
        }
        // Last in the when. Waits on PromoCodeAction.RedeemPromoCode, PaymentKind and applyInvitation (below).
        is PromoCodeAction.RedeemPromoCode -> {
            applyInvitation(action.code, PaymentKind.Membership, false)
        }
    }
    return false
}

// Back into ProfileActionHandler as its private members, after isRelevant.

// Waits on the promo code's progress action (ShowProgressAction, ProgressBuilder, Strings2), PaymentKind and
// redeemPromocode's callback (ApplyInvitationCallback; the first commit's ResultPayload).
private fun ProfileActionHandler.applyInvitation(
    promocode: String,
    paymentKind: PaymentKind,
    requestApply: Boolean,
) {
    // The progress dialog is shown before the request is sent.
    dispatch(ShowProgressAction(ProgressBuilder(Strings2.get(R.string.progress_dialog_applying_invitation))))
    val callback = ApplyInvitationCallback(this, promocode, paymentKind, requestApply)
    userInteractor.redeemPromocode(promocode, callback)
}

// Waits on the favourites' update callback (FavoriteUpdateCallback), FavoriteLocation2, OrderContext, queryOrderId,
// ProfileAction.SelectedLocation and the interactor's updateFavoriteLocation.
/**
 * Each default keeps the favorite's current value, so a caller passes only the field it
 * changes.
 */
private fun ProfileActionHandler.updateFavoriteLocation(
    state: AppState,
    favorite: FavoriteLocation2,
    location: Places.GeoPoint? = favorite.location,
    name: String? = favorite.name,
    comment: String? = favorite.comment,
    logContext: OrderContext,
) {
    val orderId = state.queryOrderId() ?: return
    val userId = state.getOrderUser()?.id ?: return
    val favoriteId = favorite.id
    // SelectedLocation is dispatched only after both ids are found, and before the request.
    dispatch(ProfileAction.SelectedLocation(favoriteId))
    val favoriteId2 = favorite.id
    val type = favorite.type
    favoriteLocationsInteractor.updateFavoriteLocation(userId, orderId, favoriteId2, location, type, comment, name, FavoriteUpdateCallback(this, favorite, logContext, 2))
}
