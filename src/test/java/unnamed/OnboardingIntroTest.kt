package unnamed

import com.ixratia.app.architecture.debugmenu.DebugMenuState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** The onboarding start and the intro's two exits, as ActionReducer3 turns them into the phone screen's steps. */
class OnboardingIntroTest {

    private fun appState(screen: Screen) = AppState(
        screen, PermissionState(), LifecycleState.InitialState, LocationState.NotAvailable(), GeoPoint(0.0, 0.0),
        null, null, StoredActivityResults(), SupportState(), FcmState(), PublicKeyState(), V2RayState(), DebugMenuState(),
    )

    private fun reduce(action: Action, screen: Screen) = ActionReducer3.reduce(action, screen, appState(screen))

    @Test
    fun introLeadsToPhoneEntryOrToThePermissionRequest() {
        val intro = reduce(SplashScreenEvent.StartOnboarding, Screen.SplashScreen2) as Screen.PhoneScreen
        assertSame(OnboardingState2.Intro, intro.subState)

        // Below API 33 the intro's button goes straight to the phone entry, with a blank form.
        val identification = reduce(AuthScreenEvent.ShowIdentification, intro) as Screen.PhoneScreen
        assertEquals(OnboardingState2.Identification(), identification.subState)
        assertEquals("", identification.phoneNumber)

        // On API 33+ it asks for the notification permission first.
        val permission = reduce(AuthScreenEvent.ShowPermissionsRequest, intro) as Screen.PhoneScreen
        assertTrue(permission.subState is OnboardingState2.PermissionRequest)

        // Away from the phone screen the intro's events change nothing.
        assertSame(Screen.SplashScreen2, reduce(AuthScreenEvent.ShowIdentification, Screen.SplashScreen2))
    }

    @Test
    fun userNameStepTakesTheTypedNamesAndTheSendingProgress() {
        val user = com.ixratia.app.obj.ExtendedUser(com.ixratia.app.obj.User2(id = "u1", phone = PhoneNumber("+447911123456")))
        var screen: Screen = Screen.PhoneScreen("+447911123456", OnboardingState2.UserName(user), null)
        for (event in listOf(UserNameEvent.FirstNameChanged("Ada"), UserNameEvent.LastNameChanged("Lovelace"), UserNameEvent.SendUserNameProcessing)) {
            screen = reduce(event, screen)
        }
        assertEquals(OnboardingState2.UserName(user, "Ada", "Lovelace", showProgress = true), (screen as Screen.PhoneScreen).subState)
    }
}
