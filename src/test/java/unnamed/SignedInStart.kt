package unnamed

import android.app.Application
import android.os.Looper
import com.ixratia.app.obj.ExtendedUser
import com.ixratia.wheely.R
import com.ixratia.commons.auth.model.AuthenticationToken
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import java.time.Duration

/**
 * A returning passenger's start: the passenger signed in on the stand-in before (a session confirmed with its pin, an
 * e-mail set, so eligible), and the app holds the token and the user where sign-in keeps them, App's AuthTokenStore.
 * That store's files are sealed with an AndroidKeyStore key, which Robolectric lacks, so they are put into App's own
 * AuthTokenStore as App.onCreate begins (a TracingHook runs once the registry stands, before the start decision;
 * the test takes it away).
 * Then App's start fetches the user from the stand-in and opens home. Answers the passenger's access token.
 */
fun DeviceStart.signedIn(): String {
    val access = runBlocking { server.signIn() }
    server.client(access).newCall(Request.Builder().url("https://${server.host()}/v6/user")
        .patch("""{"user":{"email":"ann@example.com"}}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
    val user = runBlocking { server.api("v6/", ApiService2::class.java, access).getUserDetails().user }
    TracingHook.hooks += object : TracingHook {
        override fun initialize(app: Application) {
            val tokens = (app as App).routing
            tokens.token = AuthenticationToken(null, null, access)
            tokens.store.save("ExtendedUser", ExtendedUser(user), ExtendedUser::class)
        }
    }
    return access
}

/** App's store, once the start has created the app. */
val DeviceStart.store get() = (RuntimeEnvironment.getApplication() as App).store()

/**
 * The returning passenger's start, up to home shown ([before] gets the access token once signed in, before the app
 * starts). Answers the passenger's access token.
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
    findById(window, R.id.map_top_menu)!!.performClick()
    runClock { findById(window, R.id.menu_layout)?.isShown == true }
}
