@file:JvmName("OrderStateKt")

package unnamed

import com.ixratia.app.obj.User2

/*
 * Readers of the root state, written from their callers (Kotlin extension calls and Java's
 * OrderStateKt.getX(state)); each is null while the screen or modal it reads is not showing.
 */

private fun AppState.homeScreen(): Screen.HomeScreen? = currentScreenState as? Screen.HomeScreen

/** The home screen's modal (payment, history, cancellation reasons, rate, profile…). */
fun AppState.getOrderHistoryRoot(): ScreenState5? = homeScreen()?.modalState

fun AppState.getOrderHistoryContext(): ScreenState5.History? = getOrderHistoryRoot() as? ScreenState5.History

fun AppState.getOrderHistoryStatus(): ScreenState5.Payment? = getOrderHistoryRoot() as? ScreenState5.Payment

/** The profile modal (edit form or favourite locations) that the photo-file modal carries. */
fun AppState.getOrderStateRoot(): ProfileModal? =
    (getOrderHistoryRoot() as? ScreenState5.PhotoFileState)?.subState

fun AppState.getOrderMainState(): ProfileModal.ProfileEditModal? = getOrderStateRoot() as? ProfileModal.ProfileEditModal

private fun AppState.favoriteLocation(): FavoriteLocationAction? =
    (getOrderStateRoot() as? ProfileModal.HomeModal)?.modalState

fun AppState.getOrderDriverState(): FavoriteLocationAction.AddFavoriteLocation? =
    favoriteLocation() as? FavoriteLocationAction.AddFavoriteLocation

fun AppState.getOrderTimeState(): FavoriteLocationAction.EditFavoriteLocation? =
    favoriteLocation() as? FavoriteLocationAction.EditFavoriteLocation

/** The chat opened from the home screen. */
fun AppState.getOrderLocale(): HomeChatState? = homeScreen()?.homeChatState

fun AppState.chatState(): ChatState? = homeScreen()?.chatState

fun AppState.getOrderTariff(): OrdersState? = homeScreen()?.ordersState

fun AppState.activeOrders(): List<Order>? = getOrderTariff()?.activeOrders

fun AppState.getOrderDetails(): PaymentHolder? = homeScreen()?.userState

fun AppState.getOrderUser(): User2? = getOrderDetails()?.user

fun AppState.getCurrentPaymentState(): PaymentState? = homeScreen()?.paymentState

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

fun AppState.getOrderModalState(): OnboardingState2.UserName? = phoneScreen?.subState as? OnboardingState2.UserName

fun AppState.getOrderSettingsState(): OnboardingState2.UserEmail? = phoneScreen?.subState as? OnboardingState2.UserEmail
