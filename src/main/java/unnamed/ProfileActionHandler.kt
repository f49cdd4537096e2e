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
        // The first commit's promo code redeem on attach waits in src/pending (ProfileActionHandler.2.kt).
    }

    /**
     * Branches that find no user or card return true; every other path falls through to false.
     */
    override fun isRelevant(action: Action, state: AppState): Boolean {
        when (action) {
            // The first commit's promo code, DeleteCard, UpdatePhone, PhoneChangeRequest, favourites and
            // HistoryRideDetails branches wait in src/pending/java/unnamed/ProfileActionHandler.2.kt (their names are lost).
            is AccountAction.UpdateCardOwnership -> {
                val action = action
                // The first commit's CallbackSwitch (default case), inline.
                userInteractor.updateCardOwnership(action.paymentMethodId, action.ownershipType) { dispatch(it.toUpdate()) }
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
                // Only success dispatches anything; an error result is dropped.
                userInteractor.deleteUser {
                    when {
                        it.isSuccess -> dispatch(AccountAction.DeleteUserSucceeded)
                        else -> return@deleteUser
                    }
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
                // The userpic preload and the favourites' reload wait in ProfileActionHandler.2.kt.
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
            // After PayOffDebtsWithGooglePay (the first commit's FavoriteLocationAction.AddFavoriteLocation, the save
            // action, here SaveFavoriteLocation). The order details are the open add modal's state (getOrderDriverState),
            // which holds the type; the analytics context (from()) the callback takes is lost. The edit mode waits in
            // ProfileActionHandler.2.kt (FavoriteLocation2, getOrderLocation, from() and updateFavoriteLocation).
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
                LocationEditMode.Edit -> Unit
            }
            else -> Unit
        }
        return false
    }
}
