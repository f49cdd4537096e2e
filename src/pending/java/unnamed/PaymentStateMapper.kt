/*
 * Chooses the light or dark ThemeMode from an AppState by checking layers from front to back. An
 * overlay or dialog is checked first, then the current screen. On the home screen the order is the
 * ride modal, chat, side menu, modal sheet and finally the ride list item. Ride-dependent cases
 * delegate to PaymentStateHost.rideThemeMode.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

internal class PaymentStateMapper(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<AppState, ThemeMode> {

    override fun invoke(model: AppState): ThemeMode {
        val that = this.receiver as PaymentStateHost
        return when {
            // An overlay or dialog takes precedence over every screen and always gives Dark.
            model.overlayState != null -> ThemeMode.Dark
            model.dialogState != null -> ThemeMode.Dark
            else -> {
                when (val s = model.currentScreenState) {
                    is Screen.SplashScreen2 -> ThemeMode.Light

                    is Screen.PhoneScreen -> {
                        // On the phone screen only the intro state is dark; every other onboarding
                        // state is light.
                        when (s.state) {
                            is OnboardingState2.IntroState -> ThemeMode.Dark
                            else -> ThemeMode.Light
                        }
                    }

                    is Screen.HomeScreen -> {
                        val intoHomeState = s as Screen.HomeScreen
                        // An open ride modal wins over chat, the side menu and the modal sheet,
                        // and its ride state alone decides the mode.
                        if (intoHomeState.modalRideState != null) {
                            PaymentStateHost.rideThemeMode(intoHomeState.modalRideState.rideState)
                        } else if (intoHomeState.homeChatState != null) {
                            ThemeMode.Dark
                        } else if (intoHomeState.sideMenuState.isOpen) {
                            ThemeMode.Light
                        } else {
                            // The listed full-page sheets are light, and any other non-null modal
                            // is dark. With no modal, the ride list item decides.
                            when (intoHomeState.modalState) {
                                is ScreenState5.Preferences,
                                is ScreenState5.MembershipDetails,
                                is ScreenState5.PhotoFileState,
                                is ScreenState5.Payment,
                                is ScreenState5.GooglePaySheet,
                                is ScreenState5.History,
                                    -> {
                                    ThemeMode.Light
                                }

                                null -> {
                                    // Only a RideItem carries a ride state; any other list value
                                    // falls back to Light.
                                    when (val r = intoHomeState.rideItems) {
                                        is RideListItem.RideItem -> PaymentStateHost.rideThemeMode(r.rideState)
                                        else -> ThemeMode.Light
                                    }
                                }

                                else -> ThemeMode.Dark
                            }
                        }
                    }

                    else -> ThemeMode.Dark
                }
            }
        }
    }
}
