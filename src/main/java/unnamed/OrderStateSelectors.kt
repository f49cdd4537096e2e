@file:JvmName("OrderStateKt")

package unnamed

import com.ixratia.app.obj.User
import com.ixratia.app.obj.User2

/*
 * Readers of the root state, written from their callers (Kotlin extension calls and Java's
 * OrderStateKt.getX(state)); each is null while the screen or modal it reads is not showing.
 */

/** The home screen, or null while the splash or onboarding shows. */
fun AppState.entryState(): Screen.HomeScreen? = currentScreenState as? Screen.HomeScreen

/** The home screen's modal (payment, history, cancellation reasons, rate, profile…). */
fun AppState.getOrderHistoryRoot(): ScreenState5? = entryState()?.modalState

fun AppState.getOrderHistoryContext(): ScreenState5.History? = getOrderHistoryRoot() as? ScreenState5.History

fun AppState.getOrderHistoryStatus(): ScreenState5.Payment? = getOrderHistoryRoot() as? ScreenState5.Payment

/** The profile modal (edit form or favourite locations) that the photo-file modal carries. */
fun AppState.getOrderStateRoot(): ProfileModal? =
    (getOrderHistoryRoot() as? ScreenState5.PhotoFileState)?.subState

/** The profile's photo-file modal itself (written from its caller, ModuleLambda case 16, which reads its photo file). */
fun AppState.getOrderLocation(): ScreenState5.PhotoFileState? = getOrderHistoryRoot() as? ScreenState5.PhotoFileState

fun AppState.getOrderMainState(): ProfileModal.ProfileEditModal? = getOrderStateRoot() as? ProfileModal.ProfileEditModal

/** Throws unless the profile edit modal shows (written from its callers, the edit screen's selectors). */
fun AppState.toProfileEdit(): ProfileModal.ProfileEditModal = getOrderStateRoot() as ProfileModal.ProfileEditModal

/** The phone change of the profile edit modal (written from its callers: PhoneInputReducer2, the pending ValueExtractor2). */
fun AppState.getOrderBookingState(): LoginState.PhoneInput? = getOrderMainState()?.modalState as? LoginState.PhoneInput

/** The PIN step of changing the phone number from the profile edit modal. */
fun AppState.getOrderPaymentState(): PhoneAuthState.PinEntry? = getOrderBookingState()?.subState as? PhoneAuthState.PinEntry

private fun AppState.favoriteLocation(): FavoriteLocationAction? =
    (getOrderStateRoot() as? ProfileModal.HomeModal)?.modalState

fun AppState.getOrderDriverState(): FavoriteLocationAction.AddFavoriteLocation? =
    favoriteLocation() as? FavoriteLocationAction.AddFavoriteLocation

fun AppState.toProfileAddFavoriteCatalogState(): FavoriteCatalogState? =
    getOrderDriverState()?.subState as? FavoriteCatalogState

fun AppState.getOrderTimeState(): FavoriteLocationAction.EditFavoriteLocation? =
    favoriteLocation() as? FavoriteLocationAction.EditFavoriteLocation

/**
 * The saved favourite the edit-favourite screen edits (the user's favourite with the edited id), or null while
 * none is edited. Written from its callers: CommentInputConfig.FavoriteLocation, FavoriteLocationEditView.
 */
fun AppState.getMatchingOrder(): BookingInfo? {
    val edited = getOrderTimeState() ?: return null
    return getOrderDetails()?.favorites?.firstOrNull { it.id == edited.id }
}

/**
 * True while a request for the favourite the edit-favourite screen edits is in flight (its id is among the user's
 * busy favourites); the screen's toolbar shows progress. Written from its caller, FavoriteLocationEditView.
 */
fun AppState.isFavoriteLocationEdited(): Boolean {
    val edited = getOrderTimeState() ?: return false
    return getOrderDetails()?.isFavoriteActive(edited.id) == false
}

/** The search of the point picker the edit-favourite screen shows, or null while it shows an edit or delete. */
fun AppState.toProfileEditFavoriteLocationCatalogState(): FavoriteCatalogState? =
    (getOrderTimeState()?.modalState as? ViewHolderEvent)?.value as? FavoriteCatalogState

/** The chat opened from the home screen. */
fun AppState.getOrderLocale(): HomeChatState? = entryState()?.homeChatState

fun AppState.chatState(): ChatState? = entryState()?.chatState

fun AppState.getOrderTariff(): OrdersState? = entryState()?.ordersState

fun AppState.activeOrders(): List<Order>? = getOrderTariff()?.activeOrders

fun AppState.getOrderDetails(): PaymentHolder? = entryState()?.userState

fun AppState.getOrderUser(): User2? = getOrderDetails()?.user

/** Throws unless the home screen shows. */
fun AppState.toUser(): User = (currentScreenState as Screen.HomeScreen).userState.user

fun AppState.getCurrentPaymentState(): PaymentState? = entryState()?.paymentState

/** Throws unless the support bottom sheet shows a share key. */
fun AppState.toShareKeyBottomSheet(): SupportBottomSheetState.ShareKey =
    supportState.bottomSheetState as SupportBottomSheetState.ShareKey

val AppState.phoneScreen: Screen.PhoneScreen?
    get() = currentScreenState as? Screen.PhoneScreen

val AppState.identificationState: OnboardingState2.Identification?
    get() = phoneScreen?.subState as? OnboardingState2.Identification

/** Throws unless the onboarding shows the code verification step. */
fun AppState.toOnboardingVerification(): OnboardingState2.Verification =
    phoneScreen?.subState as OnboardingState2.Verification

/** The code verification step, or null on another step or screen. */
@get:JvmName("getOrderCardState")
val AppState.getOrderCardState: OnboardingState2.Verification?
    get() = phoneScreen?.subState as? OnboardingState2.Verification

fun AppState.getOrderModalState(): OnboardingState2.UserName? = phoneScreen?.subState as? OnboardingState2.UserName

fun AppState.getOrderSettingsState(): OnboardingState2.UserEmail? = phoneScreen?.subState as? OnboardingState2.UserEmail

// Moved from RideContextKt.kt (its other readers still name fields RideState2 lacks); the ride snapshot is the home
// screen's RideState2: the modal ride's, else the ride list item's.
fun AppState.getRideSnapshotFromActive(): RideState2? = entryState()?.modalRideState?.rideState

fun AppState.getRideSnapshotFromHistory(): RideState2? =
    (entryState()?.subState as? RideListItem.RideItem)?.rideState

/**
 * The active ride context is preferred over the history item.
 */
fun AppState.getRideSnapshot(): RideState2? = getRideSnapshotFromActive() ?: getRideSnapshotFromHistory()

/** The home screen's ride state for the given context: the modal ride's, else the ride list item's. */
fun RideContext.selector(state: AppState): RideState2? =
    state.getRideSnapshotFromActive()?.takeIf { it.context == this }
        ?: state.getRideSnapshotFromHistory()?.takeIf { it.context == this }

/** The order step the ride's map shows (service picker, delivery, pickup time, airport pickup). */
private fun RideState2.orderStep(): OrderStepState? = (subState as? OrderState.MapState)?.modalState

fun AppState.getContextState(rideContext: RideContext): FlightState? =
    (rideContext.selector(this)?.orderStep() as? OrderStepState.AirportPickup)?.subState

fun AppState.pickupTimePicker(): PickupTimePickerState? =
    (getRideSnapshot()?.orderStep() as? OrderStepState.PickupTimePicker)?.subState

val AppState.delivery: DeliveryState?
    get() = (getRideSnapshot()?.orderStep() as? OrderStepState.Delivery)?.subState

// Moved from RideContextKt.kt: its snapshot is the RideState2 the context selects (catalog in
// catalogState, picker in servicesState), its ride state the RideState2's step (OrderState).
fun AppState.getRideCatalog(context: RideContext): CatalogState? = context.selector(this)?.catalogState

fun AppState.getRideSnapshotInContext(rideContext: RideContext): RideState2? = rideContext.selector(this)

fun AppState.getTrackingState(context: RideContext): OrderState.TrackingState? =
    getRideState(context) as? OrderState.TrackingState

/**
 * Casts to BookingState, so it is null for tracking or active states.
 */
fun AppState.getRideStateAsActive(context: RideContext): OrderState.BookingState? =
    getRideState(context) as? OrderState.BookingState

fun AppState.getRideState(context: RideContext): OrderState? = context.selector(this)?.subState

fun AppState.getServicePickerState(context: RideContext): ServicePickerState? = context.selector(this)?.servicesState

fun AppState.getRideInfo(rideContext: RideContext): ServicePickerState? = getServicePickerState(rideContext)

fun AppState.getMapState(rideContext: RideContext): OrderState.MapState? = getRideState(rideContext) as? OrderState.MapState

/** The ride map's own state (gestures, initial fit). */
fun AppState.getRideDetails(rideContext: RideContext): MapState? = rideContext.selector(this)?.mapState

/** The contact-info sheet, while it shows (AppModule2, SelectorFunction2, PhoneInputReducer read it). */
fun AppState.getLocalSubState(): Action4.ContactInfo? = bottomSheetState as? Action4.ContactInfo

/** The support sheet, while it shows (ValueMapper2 case 3, SupportViewHolder read it). */
val AppState.supportBottomSheetState: Action4.ContactSupport? get() = bottomSheetState as? Action4.ContactSupport

/** The promo-code sheet, while it shows (SelectorFunction4, ServiceModuleFunction read it). */
fun AppState.getLocalState(): Action4.RedeemPromoCode? = bottomSheetState as? Action4.RedeemPromoCode

/** The gratuity sheet, while it shows (MultiFunction1, ValueMapper2 read it). */
fun AppState.getOrderSubState2(): Action4.Gratuity? = bottomSheetState as? Action4.Gratuity

/**
 * The current pickup location from which search results' distances are measured (written from its callers,
 * ServiceModuleFunction case 7 and the pending CatalogStateCollector). Guess: it is the device's location, as the
 * catalog's other "current location" reads (RideCatalogReducer's state.location) are.
 */
fun AppState.getPickupLocation(): GeoPoint? = currentLocation.getGeoPoint()
