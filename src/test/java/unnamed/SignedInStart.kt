package unnamed

import android.os.Looper
import com.ixratia.app.obj.ExtendedUser
import com.ixratia.uilib2.components.MediumCell
import com.ixratia.wheely.R
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import java.time.Duration

/**
 * A returning passenger's start: the passenger signed up on the stand-in before (an e-mail set, so eligible) and signs
 * in on this device as a user does (the phone step, with a number of the country it shows, the device's: the UK's under
 * a UK locale, else the US's; the code the stand-in "sent"), up to home; then the app's process ends
 * (DeviceStart.endProcess), so the next start() is the returning passenger's: a new App whose start reads the token and
 * user from the files that the sign-in sealed with the device's key store's key, fetches the user from the stand-in and
 * opens home. Answers the passenger's access token.
 */
fun DeviceStart.signedIn(): String {
    toPhoneStep()
    val app = RuntimeEnvironment.getApplication() as App
    val country = (findById(window, R.id.onboarding_phone_country_code) as MediumCell).title.toString()
    val number = if (country == "+44") "7911123456" else "2015550199"
    server.passengerWithEmail(country + number)
    // the code the app asks for is read from the stand-in's output from here on
    StandInOutput.listen()
    typePhone(number)
    typeCode(StandInOutput.codeFor(country + number))
    idleUntil { store.state.currentScreenState is Screen.HomeScreen }
    assertTrue("home is not shown: ${store.state.currentScreenState}", store.state.currentScreenState is Screen.HomeScreen)
    // the next start reads the stored user, which the app keeps as the user's fetch answers (it may come after home shows)
    idleUntil { app.routing.store.load(ExtendedUser::class, "ExtendedUser") != null }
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
