package unnamed

import com.ixratia.app.obj.ExtendedUser
import com.ixratia.commons.remote.errors.toError
import com.ixratia.wheely.R

internal class ProfileActionHandler(
    private val pictureLoader: ImageLoader?,
    private val preferences: AppPreferences,
    private val userInteractor: ActionCallbacks,
    private val favoriteLocationsInteractor: RouteCallbacks,
) : ReduxComponent<Action, AppState>() {
    override fun onStoreAttached() {
        dispatch(ActionFactory.getDefaultOptions())
        dispatchDeferred(AccountAction.TryRedeemUserPendingPromocode)
    }

    /**
     * Branches that find no user or card return true; every other path falls through to false.
     */
    override fun isRelevant(action: Action, state: AppState): Boolean {
        when (action) {
            is AccountAction.RedeemCode -> {
                applyInvitation(action.code, action.paymentKind, false)
            }
            // A promo link's code: redeemed once the home screen holds it (the reducers run after this handler).
            is AppAction.RedeemPromoCode -> dispatchDeferred(AccountAction.TryRedeemUserPendingPromocode)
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
            is AccountAction.RedeemPromoCode -> {
                val token = action.token
                userInteractor.redeemPromocode(action.code) { result ->
                    token.dispatch(result.asUiText())
                }
            }
            is AccountAction.DeleteCard -> {
                // Without a user or a matching card no request is sent and handling ends with
                // true.
                val user = state.getOrderUser() ?: return true
                val card = user.findPaymentMethodById(action.paymentMethodId) ?: return true
                val id = card.id
                // The card found before the request is the one handed to the result, whatever the
                // state holds once it returns. The first commit's ResultHandler4 case 3, inline: the user the server
                // answers with, or its refusal, with the card (its analytics source, the action's, is lost).
                userInteractor.deleteCard(id) { result ->
                    dispatch(
                        when (val error = result.exceptionOrNull()) {
                            null -> ProfileAction.UserLoaded(result.getOrThrow(), card)
                            else -> ProfileAction.LoadFailed(error.toError(), card)
                        },
                    )
                }
            }
            is AccountAction.UpdateCardOwnership -> {
                val action = action
                // The first commit's CallbackSwitch (default case), inline.
                userInteractor.updateCardOwnership(action.paymentMethodId, action.ownershipType) { dispatch(it.toUpdate()) }
            }
            // The phone change's PIN step: the user the server answers with (its new phone) or its refusal (the first
            // commit's SubmitHandler, inline as the other user updates).
            is AccountAction.UpdatePhone -> {
                userInteractor.updatePhone(action.phone, action.code) { dispatch(it.toUpdate()) }
            }
            // The profile form's names and e-mail (ProfileUpdateMiddleware): the user the server answers with, or its refusal,
            // as the other user updates (the first commit's branch is lost; PassengerRepository.updateUser had no caller).
            is AccountAction.UpdateUser -> {
                userInteractor.updateUser(UserModel(action.user.first_name, action.user.last_name, action.user.email)) { dispatch(it.toUpdate()) }
            }
            is AccountAction.UpdateMarketingEmail -> {
                val action = action
                val user = state.getOrderUser()
                // Both flags are always sent together, so push keeps its current value. It counts
                // as false when the user or subscriptions are missing.
                val isPushMarketingEnabled = user?.subscriptions?.push ?: false
                // The first commit's LambdaDispatch (case 10), inline.
                userInteractor.updateMarketingSubscriptions(action.enabled, isPushMarketingEnabled) {
                    dispatch(it.toUpdate())
                }
            }
            is AccountAction.UpdateMarketingPush -> {
                val action = action
                val user = state.getOrderUser()
                // Email keeps its current value, defaulting to false when the user or
                // subscriptions are missing.
                val isEmailMarketingEnabled = user?.subscriptions?.email ?: false
                // The first commit's LambdaDispatch (case 10), inline.
                userInteractor.updateMarketingSubscriptions(isEmailMarketingEnabled, action.enabled) {
                    dispatch(it.toUpdate())
                }
            }
            AccountAction.DeleteUser -> {
                // Success dispatches DeleteUserSucceeded; a refusal dispatches DeleteUserFailed.
                userInteractor.deleteUser {
                    when {
                        it.isSuccess -> dispatch(AccountAction.DeleteUserSucceeded)
                        else -> it.exceptionOrNull()?.let { error -> dispatch(AccountAction.DeleteUserFailed(error.toError())) }
                    }
                }
            }
            // The phone change's number step asks for the PIN. The first commit's result (LoadedData) is lost: a sent PIN
            // moves the phone change to its PIN step (PhoneFlow.SubmitPhone), a refusal is sent as the other profile
            // updates' are.
            is AccountAction.PhoneChangeRequest -> {
                val action = action
                val resend = action.resend
                // `resend` is read before the request, and a resend's result is never dispatched.
                userInteractor.requestPhoneChange(action.newPhone) { result ->
                    if (!resend) dispatch(result.exceptionOrNull()?.let { ProfileAction.UpdateFailed(it.toError()) } ?: PhoneFlow.SubmitPhone)
                }
            }
            is AccountAction.FetchUser -> {
                val callback = { result: kotlin.Result<ExtendedUser> ->
                    dispatch(
                        when (val error = result.exceptionOrNull()) {
                            null -> ProfileAction.Fetched(result.getOrThrow())
                            else -> ProfileAction.FetchFailed(error.toError())
                        },
                    )
                }
                userInteractor.fetchUser(callback, action.linearBackoff)
            }
            is HomeEvent.NotifyHomeAttached -> {
                val callback = { result: kotlin.Result<ExtendedUser> ->
                    dispatch(
                        when (val error = result.exceptionOrNull()) {
                            null -> ProfileAction.Fetched(result.getOrThrow())
                            else -> ProfileAction.FetchFailed(error.toError())
                        },
                    )
                }
                // Home attach always fetches with linear backoff, unlike FetchUser, which takes
                // the flag from the action.
                userInteractor.fetchUser(callback, true)
            }
            is ProfileAction.Fetched -> {
                val extendedUser = action.extendedUser
                preferences.userId = extendedUser.user.id
                // Null when the user has no membership or level.
                preferences.membershipLevel = extendedUser.user.membership
                    ?.level
                    ?.lowercaseName()
                // The userpic is loaded only when a loader was supplied; the URL may be null.
                if (pictureLoader != null) {
                    val url = extendedUser
                        .user
                        .photo_url
                        ?.toResolvedUrl()
                    pictureLoader.load(null, url).apply {
                        centerCrop = true
                        val size = pictureLoader.context.resources.getDimensionPixelSize(R.dimen.menu_userpic_size)
                        maxSize = size to size
                        transformations = listOf(UserpicTransformation())
                        submit(UserpicTarget)
                    }
                }

                // Favorites reload only when both an order id and a user id exist; otherwise
                // handling returns false.
                val orderId = state.queryOrderId() ?: return false
                val userId = state.getOrderUser()?.id ?: return false

                // The favourites' result action (lost) is written as ProfileAction.LocationsLoaded.
                favoriteLocationsInteractor.fetchFavoriteLocations(userId, orderId) { dispatch(ProfileAction.LocationsLoaded(it.getOrNull())) }
            }
            is ProfileAction.FetchFailed,
            is ProfileAction.Updated,
            -> {
                val orderId = state.queryOrderId() ?: return false
                val userId = state.getOrderUser()?.id ?: return false
                favoriteLocationsInteractor.fetchFavoriteLocations(userId, orderId) { dispatch(ProfileAction.LocationsLoaded(it.getOrNull())) }
            }
            is UpdateEvent.StatusUpdateEvent -> {
                val used = action.status
                // Reloads only for an uploaded status while the favorites list exists and is
                // empty. A null list does not count as empty here.
                if (used is UploadState.Uploaded && state.getOrderDetails()?.favorites?.isEmpty() == true) {
                    // The order id here comes from the status fingerprint, not from the state.
                    val orderId = used.fingerPrint ?: return false
                    val userId = state.getOrderUser()?.id ?: return false
                    favoriteLocationsInteractor.fetchFavoriteLocations(userId, orderId) { dispatch(ProfileAction.LocationsLoaded(it.getOrNull())) }
                }
            }
            is AccountAction.PayOffDebtsWithCard -> {
                val action = action
                // The first commit's DualResultHandler (mode 1), inline: a paid debt hands over the
                // user the server answers with, a refusal goes to the pay-debt sheet's reducer
                // (GooglePayReducer, which asks for 3-D Secure when the error says so).
                val callback = { result: kotlin.Result<ExtendedUser> ->
                    val error = result.exceptionOrNull()
                    val accountType = if (error == null) {
                        ProfileAction.UserUpdated(ProfileAction.UserUpdated.PaymentType.CARD, result.getOrThrow())
                    } else {
                        PaymentEvents.RemoteEventHandler(action.paymentMethodId, error.toError(), action)
                    }
                    dispatch(accountType)
                    // The follow-up action is dispatched only on success, and always after
                    // UserUpdated.
                    if (result.isSuccess) {
                        action.dispatchAfterSuccess?.let(::dispatch)
                    }
                }
                userInteractor.payOffDebtsWithCard(action.paymentMethodId, action.deviceInfo, callback)
            }
            is AccountAction.PayOffDebtsWithGooglePay -> {
                val action = action
                // The first commit's BoundAction (case 1) is lost; written as the card's result is
                // handled: the user on success, then dispatchAfterSuccess; a failure goes to the
                // sheet as PaymentEvents.Error (no card to confirm with 3-D Secure).
                val callback = { result: kotlin.Result<ExtendedUser> ->
                    val error = result.exceptionOrNull()
                    dispatch(
                        if (error == null) {
                            ProfileAction.UserUpdated(ProfileAction.UserUpdated.PaymentType.GOOGLE_PAY, result.getOrThrow())
                        } else {
                            PaymentEvents.Error(error.toError())
                        },
                    )
                    if (result.isSuccess) {
                        action.dispatchAfterSuccess?.let(::dispatch)
                    }
                }
                userInteractor.payOffDebtsWithGooglePay(action.token, action.deviceInfo, callback)
            }
            // The analytics context (the first commit's state.from(), an OrderContext no selector gives) that the
            // favourites' callbacks take is lost: they are written without it.
            is AccountAction.DeleteFavoriteLocation -> {
                val id = action.id
                favoriteLocationsInteractor.deleteFavoriteLocation(id, DeletedFavoriteHolder(this, id))
            }
            // After PayOffDebtsWithGooglePay (the first commit's FavoriteLocationAction.AddFavoriteLocation, the save
            // action, here SaveFavoriteLocation). The order details are the open add modal's state (getOrderDriverState),
            // which holds the type. The favourite being edited (the first commit's getOrderLocation, a FavoriteLocation2)
            // is the edit modal's saved favourite, getMatchingOrder.
            // The favourite picker's confirmed site (LocationPickerActionHandler's OpenSiteSelector) is saved in the
            // mode of the picker it was picked in.
            is SiteSelectorCommand.OpenSiteSelector -> {
                val mode = when (action.pickerContext) {
                    FavoriteCatalogMappers.Add -> LocationEditMode.Add
                    FavoriteCatalogMappers.Edit -> LocationEditMode.Edit
                }
                dispatch(SaveFavoriteLocation(mode, action.siteTarget))
            }
            // Add Favorite Location
            is SaveFavoriteLocation -> when (action.subState) {
                LocationEditMode.Add -> {
                    val addressTitle = action.favoriteType.site
                    // Throws when the order details are missing, before the id checks can return.
                    val orderData = requireNotNull(state.getOrderDriverState())
                    val orderId = state.queryOrderId() ?: return false
                    val userId = state.getOrderUser()?.id ?: return false
                    val type = orderData.type
                    // AddLocation is dispatched before the request starts, and only once both ids
                    // exist.
                    dispatch(ProfileAction.AddLocation(addressTitle, type))
                    val position = addressTitle
                    // HOME and WORK get a localized title only when a loader context exists; OTHER
                    // never gets one.
                    val place = when (type) {
                        FavoriteType.HOME -> pictureLoader?.context?.getString(R.string.favorite_location_home_title)
                        FavoriteType.WORK -> pictureLoader?.context?.getString(R.string.favorite_location_work_title)
                        FavoriteType.OTHER -> null
                    }
                    val callback = AddFavoriteLocationCallback(this, position, type)
                    favoriteLocationsInteractor.addFavoriteLocation(
                        userId,
                        orderId,
                        position,
                        type,
                        null,
                        place,
                        callback,
                    )
                }
                LocationEditMode.Edit -> {
                    val favoriteType = action.favoriteType
                    // Edit mode throws when no location is selected. Only the geo point is
                    // replaced; name, comment and type keep their values.
                    val location = requireNotNull(state.getMatchingOrder())
                    updateFavoriteLocation(state, location, location = favoriteType.site)
                }
            }

            // Update Favorite Location

            // The first commit's LocationDetailsAction is EditAction (the same three actions, sent by the edit
            // screen's comment input, its rename middleware and its close).
            is EditAction.SendCommentChangedAction -> {
                val state = state
                // A missing detail yields an empty comment; surrounding whitespace is trimmed.
                // The detail (getOrderDetailsOrNull()?.code) is the comment input's draft.
                val newComment = getCommentDraft(state)?.currentCommentText.orEmpty().trim()
                val location = state.getMatchingOrder()
                if (location != null) {
                    updateFavoriteLocation(state, location, comment = newComment)
                }
            }
            is EditAction.SendNameChangedAction -> {
                val state = state
                // Throws when no name is present.
                // The name (getOrderMeta()?.name) is the edit modal's typed name.
                val newName = requireNotNull(state.getOrderTimeState()?.name).trim()
                val location = state.getMatchingOrder()
                if (location != null) {
                    updateFavoriteLocation(state, location, name = newName)
                }
            }
            is EditAction.SendNameChangedAndCloseAction -> {
                val location = state.getMatchingOrder()
                if (location != null) {
                    updateFavoriteLocation(state, location, name = action.name.trim())
                }
            }
            is RideDetailsAction.HistoryRideDetails -> {
                dispatch(ActionFactory.getDefaultOptions())
            }
            // Last in the when: the redeem sheet's done (PromocodeViewHolder).
            is PromoCodeAction.RedeemPromoCode -> {
                applyInvitation(action.code, PaymentKind.Membership, false)
            }
            else -> Unit
        }
        return false
    }

    private fun applyInvitation(
        promocode: String,
        paymentKind: PaymentKind,
        requestApply: Boolean,
    ) {
        // The progress dialog is shown before the request is sent.
        dispatch(ShowProgressAction(Message3(message = MessageText.Resource(R.string.progress_dialog_applying_invitation))))
        val callback = ApplyInvitationCallback(this, promocode, paymentKind, requestApply)
        userInteractor.redeemPromocode(promocode, callback)
    }

    /**
     * Each default keeps the favorite's current value, so a caller passes only the field it
     * changes.
     */
    private fun updateFavoriteLocation(
        state: AppState,
        favorite: BookingInfo,
        location: Place.Site = favorite.location,
        name: String? = favorite.name,
        comment: String? = favorite.comment,
    ) {
        val orderId = state.queryOrderId() ?: return
        val userId = state.getOrderUser()?.id ?: return
        val favoriteId = favorite.id
        // SelectedLocation is dispatched only after both ids are found, and before the request.
        dispatch(ProfileAction.SelectedLocation(favoriteId))
        val favoriteId2 = favorite.id
        val type = favorite.type
        favoriteLocationsInteractor.updateFavoriteLocation(userId, orderId, favoriteId2, location, type, comment, name, FavoriteUpdateCallback(this, favorite))
    }
}
