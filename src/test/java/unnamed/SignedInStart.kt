package unnamed

import android.os.Looper
import android.telephony.TelephonyManager
import com.ixratia.wheely.R
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import java.time.Duration

/** The returning passenger's phone, a UK number. */
private const val PASSENGER = "+447911123456"

/**
 * A returning passenger's start: the passenger signed up on the stand-in before (an e-mail set, so eligible) and signs
 * in on this device as a user does (PhoneSignInStart.signIn: the phone step, its country the device's UK SIM's; the code
 * the stand-in "sent"), up to home; then the app's process ends (DeviceStart.endProcess), so the next start() is the
 * returning passenger's: a new App whose start reads the token and user from the files that the sign-in sealed with the
 * device's key store's key, fetches the user from the stand-in and opens home. Answers the passenger's access token.
 */
fun DeviceStart.signedIn(): String {
    server.passengerWithEmail(PASSENGER)
    val app = RuntimeEnvironment.getApplication() as App
    Shadows.shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimCountryIso("gb")
    signIn(PASSENGER)
    idleUntil { store.state.currentScreenState is Screen.HomeScreen }
    assertTrue("home is not shown: ${store.state.currentScreenState}", store.state.currentScreenState is Screen.HomeScreen)
    val access = app.routing.token!!.access_token
    endProcess()
    return access
}

/** App's store, once the start has created the app. */
val DeviceStart.store get() = (RuntimeEnvironment.getApplication() as App).store()

/**
 * The returning passenger's start, up to home shown ([before] gets the access token once signed in, before the app
 * starts again). Answers the passenger's access token.
 */
fun DeviceStart.home(before: (String) -> Unit = {}): String {
    val access = signedIn()
    before(access)
    start()
    // start-up runs its reducers on the main looper; the splash hands over
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
    idleUntil { store.state.currentScreenState is Screen.HomeScreen }
    assertTrue("home is not shown: ${store.state.currentScreenState}", store.state.currentScreenState is Screen.HomeScreen)
    return access
}

/** The side menu opened as a user opens it at home: a tap on the map's top bar menu button (MapTopView). */
fun DeviceStart.openSideMenu() {
    runClock { findById(window, R.id.map_top_menu)?.isShown == true }
    tapShown(window, R.id.map_top_menu)
    runClock { findById(window, R.id.menu_layout)?.isShown == true }
}
