package unnamed

import com.ixratia.app.obj.ExtendedUser
import com.ixratia.commons.remote.errors.toError

internal class ProfileActionHandler(
    private val pictureLoader: ImageLoader?,
    private val preferences: AppPreferences,
    private val userInteractor: ActionCallbacks,
    private val favoriteLocationsInteractor: RouteCallbacks,
) : ReduxComponent<Action, AppState>() {
    override fun onStoreAttached() {
        dispatch(ActionFactory.getDefaultOptions())
        // Lost with the promo code branches below: dispatchDeferred(AccountAction.TryRedeemUserPendingPromocode)
    }

    /**
     * Branches that find no user or card return true; every other path falls through to false.
     */
    override fun isRelevant(action: Action, state: AppState): Boolean {
        when (action) {
            // Lost: AccountAction.RedeemCode, TryRedeemUserPendingPromocode and RedeemPromoCode, and applyInvitation's callback (below).
            // is AccountAction.RedeemCode -> {
            //     applyInvitation(action.code, action.paymentKind, false)
            // }
            // is AccountAction.TryRedeemUserPendingPromocode -> {
            //     val pendingPromocode = state.entryState()?.pendingPromocode
            //     if (pendingPromocode != null) {
            //         when (pendingPromocode) {
            //             is ParsedPromocode.FromDeeplink -> {
            //                 val storedPromocode = state.getOrderUser()?.pending_promocode
            //                 val promocode = pendingPromocode.code
            //                 // Requests apply only when the user already holds a different
            //                 // non-empty code. Stored "A" with deeplink "B" gives true; stored
            //                 // null, "" or "B" gives false.
            //                 val requestApply = !storedPromocode.isNullOrEmpty() && storedPromocode != promocode
            //                 applyInvitation(promocode, PaymentKind.Membership, requestApply)
            //             }
            //             // Applies the code already stored on the user. Nothing is sent when that
            //             // code is null.
            //             ParsedPromocode.FromUser -> {
            //                 val pending_promocode = state.getOrderUser()?.pending_promocode
            //                 if (pending_promocode != null) {
            //                     applyInvitation(pending_promocode, PaymentKind.PendingPromocode(), false)
            //                 }
            //             }
            //         }
            //     }
            // }
            // is AccountAction.RedeemPromoCode -> {
            //     val token = action.token
            //     userInteractor.redeemPromocode(action.code) { result ->
            //         token.dispatch(result.asUiText())
            //     }
            // }
            // Lost: AccountAction.DeleteCard (its paymentsEvent) and the first commit's result (ResultHandler4 case 3: the user with the card's analytics source).
            // is AccountAction.DeleteCard -> {
            //     // Without a user or a matching card no request is sent and handling ends with
            //     // true.
            //     val user = state.getOrderUser() ?: return true
            //     val card = user.findPaymentMethodById(action.paymentMethodId) ?: return true
            //     val id = card.id
            //     val callback = action.paymentsEvent
            //     // The card found before the request is the one handed to the result, whatever the
            //     // state holds once it returns.
            //     userInteractor.deleteCard(id) { result ->
            //         callback.dispatch(result.asSafe(card))
            //     }
            // }
            is AccountAction.UpdateCardOwnership -> {
                val action = action
                // The first commit's CallbackSwitch (default case), inline.
                userInteractor.updateCardOwnership(action.paymentMethodId, action.ownershipType) { dispatch(it.toUpdate()) }
            }
            // Lost: AccountAction.UpdatePhone and the first commit's callback (SubmitHandler).
            // is AccountAction.UpdatePhone -> {
            //     userInteractor.updatePhone(action.phone, action.code) { dispatch(it) }
            // }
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
                // Only success dispatches anything; an error result is dropped.
                userInteractor.deleteUser {
                    when {
                        it.isSuccess -> dispatch(AccountAction.DeleteUserSucceeded)
                        else -> return@deleteUser
                    }
                }
            }
            // Lost: AccountAction.PhoneChangeRequest and the first commit's callback (LoadedData).
            // is AccountAction.PhoneChangeRequest -> {
            //     val action = action
            //     val resend = action.resend
            //     // `resend` is read before the request, and a resend's result is never dispatched.
            //     userInteractor.requestPhoneChange(action.newPhone) { if (!resend) dispatch(it) }
            // }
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
                // Lost: the userpic's URL resolution (resolveUrl), UserpicTransformation and UserpicTarget; ImageLoad has maxSize and fetch().
                // // The userpic is loaded only when a loader was supplied; the URL may be null.
                // if (pictureLoader != null) {
                //     val url = extendedUser
                //         .user
                //         .photo_url
                //         ?.resolveUrl()
                //     pictureLoader.load(null, url).apply {
                //         centerCrop = true
                //         val size = dimen(pictureLoader.context, R.dimen.menu_userpic_size)
                //         targetSize = SizePair(size, size)
                //         transformation = UserpicTransformation()
                //         submit(UserpicTarget)
                //     }
                // }

                // The favourites' reloads wait on their result action (lost): queryOrderId is the uploaded key's fingerprint
                // (PublicKeyState.status as UploadState.Uploaded), loadFavoriteLocations is fetchFavoriteLocations.
                // // Favorites reload only when both an order id and a user id exist; otherwise
                // // handling returns false.
                // val orderId = state.queryOrderId() ?: return false
                // val userId = state.getOrderUser()?.id ?: return false

                // favoriteLocationsInteractor.loadFavoriteLocations(userId, orderId) { dispatch(it) }
            }
            // is ProfileAction.FetchFailed,
            // is ProfileAction.Updated,
            // -> {
            //     val orderId = state.queryOrderId() ?: return false
            //     val userId = state.getOrderUser()?.id ?: return false
            //     favoriteLocationsInteractor.loadFavoriteLocations(userId, orderId) { dispatch(it) }
            // }
            // ProfileSyncEvent.Status is UpdateEvent.StatusUpdateEvent, SyncStatus.UploadedState is UploadState.Uploaded;
            // the favourites list is PaymentHolder.favorites.
            // is ProfileSyncEvent.Status -> {
            //     val used = action.status
            //     // Reloads only for an uploaded status while the favorites list exists and is
            //     // empty. A null list does not count as empty here.
            //     if (used is SyncStatus.UploadedState && state.getOrderPaymentState()?.favoriteLocations?.isEmpty() == true) {
            //         // The order id here comes from the status fingerprint, not from the state.
            //         val orderId = used.fingerPrint ?: return false
            //         val userId = state.getOrderUser()?.id ?: return false
            //         favoriteLocationsInteractor.loadFavoriteLocations(userId, orderId) { dispatch(it) }
            //     }
            // }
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
            // Lost: the favourites' actions (DeleteFavoriteLocation, AddFavoriteLocation with LocationEditMode,
            // LocationDetailsAction), their callbacks, FavoriteLocation2 and the selectors from/getOrderLocation/getOrderMeta;
            // RideDetailsAction (pending) has no HistoryRideDetails yet.
            // is AccountAction.DeleteFavoriteLocation -> {
            //     val logContext = state.from()
            //     val id = action.id
            //     favoriteLocationsInteractor.deleteFavoriteLocation(id, DeletedFavoriteHolder(this, id, logContext, 1))
            // }
            // // Add Favorite Location
            // is FavoriteLocationAction.AddFavoriteLocation -> when (action.subState) {
            //     LocationEditMode.Add -> {
            //         val addressTitle = action.favoriteType.site
            //         // Throws when the order details are missing, before the id checks can return.
            //         val orderData = requireNotNull(state.getOrderDetails())
            //         val orderId = state.queryOrderId() ?: return false
            //         val userId = state.getOrderUser()?.id ?: return false
            //         val type = orderData.type
            //         // AddLocation is dispatched before the request starts, and only once both ids
            //         // exist.
            //         dispatch(ProfileAction.AddLocation(addressTitle, type))
            //         val logContext = state.from()
            //         val position = addressTitle
            //         // HOME and WORK get a localized title only when a loader context exists; OTHER
            //         // never gets one.
            //         val place = when (type) {
            //             FavoriteType.HOME -> pictureLoader?.context?.getString(R.string.favorite_location_home_title)
            //             FavoriteType.WORK -> pictureLoader?.context?.getString(R.string.favorite_location_work_title)
            //             FavoriteType.OTHER -> null
            //         }
            //         val callback = AddFavoriteLocationCallback(this, position, type, logContext)
            //         favoriteLocationsInteractor.addFavoriteLocation(
            //             userId,
            //             orderId,
            //             position,
            //             type,
            //             null,
            //             place,
            //             callback,
            //         )
            //     }
            //     LocationEditMode.Edit -> {
            //         val favoriteType = action.favoriteType
            //         // Edit mode throws when no location is selected. Only the geo point is
            //         // replaced; name, comment and type keep their values.
            //         val location = requireNotNull(state.getOrderLocation())
            //         val context = state.from()
            //         updateFavoriteLocation(state, location, location = favoriteType.site, logContext = context)
            //     }
            // }

            // // Update Favorite Location

            // is LocationDetailsAction.SendCommentChangedAction -> {
            //     val state = state
            //     // A missing detail yields an empty comment; surrounding whitespace is trimmed.
            //     val newComment = state.getOrderDetailsOrNull()?.code.orEmpty().trim()
            //     val location = state.getOrderLocation()
            //     if (location != null) {
            //         updateFavoriteLocation(state, location, comment = newComment, logContext = state.from())
            //     }
            // }
            // is LocationDetailsAction.SendNameChangedAction -> {
            //     val state = state
            //     // Throws when no name is present.
            //     val newName = requireNotNull(state.getOrderMeta()?.name).trim()
            //     val location = state.getOrderLocation()
            //     if (location != null) {
            //         updateFavoriteLocation(state, location, name = newName, logContext = state.from())
            //     }
            // }
            // is LocationDetailsAction.SendNameChangedAndCloseAction -> {
            //     val location = state.getOrderLocation()
            //     if (location != null) {
            //         updateFavoriteLocation(state, location, name = action.name.trim(), logContext = state.from())
            //     }
            // }
            // is RideDetailsAction.HistoryRideDetails -> {
            //     dispatch(ActionFactory.createDefaultOptions())
            // }
            // Lost with applyInvitation (below).
            // is PromoCodeAction.RedeemPromoCode -> {
            //     applyInvitation(action.code, PaymentKind.Membership, false)
            // }
            else -> Unit
        }
        return false
    }

    // Lost: the promo code's progress action (ShowProgressAction, ProgressBuilder, Strings2) and its callback
    // (ApplyInvitationCallback; the first commit's ResultPayload); applyPromocode is redeemPromocode.
    // private fun applyInvitation(
    //     promocode: String,
    //     paymentKind: PaymentKind,
    //     requestApply: Boolean,
    // ) {
    //     // The progress dialog is shown before the request is sent.
    //     dispatch(ShowProgressAction(ProgressBuilder(Strings2.get(R.string.progress_dialog_applying_invitation))))
    //     val callback = ApplyInvitationCallback(this, promocode, paymentKind, requestApply)
    //     userInteractor.applyPromocode(promocode, callback)
    // }

    // Waits on the favourites' update callback (FavoriteUpdateCallback) and FavoriteLocation2.
    // /**
    //  * Each default keeps the favorite's current value, so a caller passes only the field it
    //  * changes.
    //  */
    // private fun updateFavoriteLocation(
    //     state: AppState,
    //     favorite: FavoriteLocation2,
    //     location: Places.GeoPoint? = favorite.location,
    //     name: String? = favorite.name,
    //     comment: String? = favorite.comment,
    //     logContext: OrderContext,
    // ) {
    //     val orderId = state.queryOrderId() ?: return
    //     val userId = state.getOrderUser()?.id ?: return
    //     val favoriteId = favorite.id
    //     // SelectedLocation is dispatched only after both ids are found, and before the request.
    //     dispatch(ProfileAction.SelectedLocation(favoriteId))
    //     val favoriteId2 = favorite.id
    //     val type = favorite.type
    //     favoriteLocationsInteractor.updateFavoriteLocation(userId, orderId, favoriteId2, location, type, comment, name, FavoriteUpdateCallback(this, favorite, logContext, 2))
    // }
}
