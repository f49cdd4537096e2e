package unnamed

import android.app.Application
import com.ixratia.app.obj.Credit
import com.ixratia.commons.remote.errors.WheelyApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLooper
import standin.backend.BackendServer

// Paying the debt off with a card through the app's store and its ProfileActionHandler: the request goes to the
// stand-in backend, and the user it answers with (the debt paid) reaches the home screen's state.
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application::class)
class ProfileActionHandlerTest {
    private val server = BackendServer.start(0)
    private val scope = CoroutineScope(Dispatchers.Main)

    @After
    fun stop() {
        scope.cancel()
        server.stop()
    }

    private val device = DeviceInfo(AndroidIds("id", null), null, "brand", "model", null, false, null, null, null, Os("android", "15"), "1", false)

    @Test
    fun payingOffWithACardClearsTheDebtInTheState() {
        val token = runBlocking { server.signIn() }
        server.owe(token, "GBP", 12.5, "pm1")
        val users = server.api("v6/", ApiService2::class.java, token)
        val owing = runBlocking { users.getUserDetails().user }
        val store = ReduxStore(appStateOf(Screen.HomeScreen(userState = PaymentHolder(owing, "pm1"))), appReducer, Action::class, null)
        // The user's requests read the preferred payment method from the app's preferences, as the app registers them.
        val preferences = AppPreferences(RuntimeEnvironment.getApplication())
        SerializableTypeRegistry.component = Component(testRegistry { module ->
            module.definitions[DependencyKey.ByClass(AppPreferences::class)] = Definition(singletonScope, emptyList()) { preferences }
        })
        val favorites = FavoriteLocationsHandler(scope, server.api("v6/", ApiService::class.java, token), users)
        val handler: Middleware = ProfileActionHandler(null, preferences, PassengerRepository(scope, users), favorites)
        handler.attach(store)
        store.middlewares.add(Action::class to handler)

        store.onReceive(AccountAction.PayOffDebtsWithCard("pm1", device, null))
        idleUntil { store.state.getOrderUser()?.credits?.isNotEmpty() != true }

        assertEquals(-12.5, owing.credits!!.single().value, 0.0)
        assertEquals(emptyList<Credit>(), store.state.getOrderUser()?.credits)
    }

    // The delete sheet's confirm (AccountAction.DeleteCard) through ProfileActionHandler: the stand-in deletes the card
    // and the user it answers with, without the card, reaches the home screen's state.
    @Test
    fun deletingACardRemovesItFromTheUser() {
        val token = runBlocking { server.signIn() }
        server.owe(token, "GBP", 0.0, "pm1")
        val users = server.api("v6/", ApiService2::class.java, token)
        val user = runBlocking { users.getUserDetails().user }
        val store = ReduxStore(appStateOf(Screen.HomeScreen(userState = PaymentHolder(user))), appReducer, Action::class, null)
        val preferences = AppPreferences(RuntimeEnvironment.getApplication())
        SerializableTypeRegistry.component = Component(testRegistry { module ->
            module.definitions[DependencyKey.ByClass(AppPreferences::class)] = Definition(singletonScope, emptyList()) { preferences }
        })
        val favorites = FavoriteLocationsHandler(scope, server.api("v6/", ApiService::class.java, token), users)
        val handler: Middleware = ProfileActionHandler(null, preferences, PassengerRepository(scope, users), favorites)
        handler.attach(store)
        store.middlewares.add(Action::class to handler)

        store.onReceive(AccountAction.DeleteCard("pm1"))
        idleUntil { store.state.getOrderUser()?.payment_methods?.isNotEmpty() != true }

        assertEquals("pm1", user.payment_methods!!.single().id)
        assertEquals(emptyList<Any>(), store.state.getOrderUser()?.payment_methods)
    }

    // The redeem sheet's done (PromoCodeAction.RedeemPromoCode) through ProfileActionHandler: the progress shows while a
    // member's invitation code goes to the stand-in's codes/redeem; the user it answers with, now a member, reaches the
    // home screen, the sheet closes and the code's message replaces the progress. A code nobody holds shows the
    // server's refusal and leaves the sheet open.
    @Test
    fun redeemingAnInvitationCodeMakesTheUserAMember() {
        val code = server.memberInvitationCode()
        val token = runBlocking { server.signIn() }
        val users = server.api("v6/", ApiService2::class.java, token)
        val user = runBlocking { users.getUserDetails().user }
        val store = ReduxStore(appStateOf(Screen.HomeScreen(userState = PaymentHolder(user))), appReducer, Action::class, null)
        val preferences = AppPreferences(RuntimeEnvironment.getApplication())
        val favorites = FavoriteLocationsHandler(scope, server.api("v6/", ApiService::class.java, token), users)
        val handler: Middleware = ProfileActionHandler(null, preferences, PassengerRepository(scope, users), favorites)
        handler.attach(store)
        store.middlewares.add(Action::class to handler)
        val popups = mutableListOf<PopupState?>()
        store.subscribe(object : StoreDispatcher<AppState>() {
            override fun onStateChanged(action: Action, oldState: AppState, newState: AppState) {
                popups += newState.popupState
            }
        })

        store.onReceive(UiAction.ShowRedeemPromoCode(PromocodeContext.MEMBERSHIP, PaymentKind.Membership))
        store.onReceive(PromoCodeAction.RedeemPromoCode("NOSUCH"))
        idleUntil { store.state.popupState is PopupState.MessageWithAction }
        assertEquals("invalid_code", ((store.state.popupState as PopupState.MessageWithAction).message as WheelyApiError.Alert).title)
        assertTrue(store.state.bottomSheetState is Action4.RedeemPromoCode)

        store.onReceive(PromoCodeAction.RedeemPromoCode(code))
        idleUntil { store.state.popupState is PopupState.MessageOnly }
        assertTrue(popups.toString(), popups.any { it is PopupState.Progress })
        assertEquals("trial", store.state.getOrderUser()?.membership?.level?.lowercaseName())
        assertNull(store.state.bottomSheetState)
        assertEquals("Welcome", (store.state.popupState as PopupState.MessageOnly).message.title?.resolve(RuntimeEnvironment.getApplication()))
    }

    // Once attached, the handler redeems the code the signed-in user still holds (pending_promocode): the user it
    // answers with is a member, and the home screen holds no pending code any more.
    @Test
    fun theUsersPendingCodeIsRedeemedOnceAttached() {
        val code = server.memberInvitationCode()
        val token = runBlocking { server.signIn() }
        val users = server.api("v6/", ApiService2::class.java, token)
        val user = runBlocking { users.getUserDetails().user }.copy(pending_promocode = code)
        val store = ReduxStore(appStateOf(Screen.HomeScreen(userState = PaymentHolder(user))), appReducer, Action::class, null)
        val preferences = AppPreferences(RuntimeEnvironment.getApplication())
        val favorites = FavoriteLocationsHandler(scope, server.api("v6/", ApiService::class.java, token), users)
        val handler: Middleware = ProfileActionHandler(null, preferences, PassengerRepository(scope, users), favorites)
        handler.attach(store)
        store.middlewares.add(Action::class to handler)

        idleUntil { store.state.entryState()?.pendingPromocode == null }

        assertEquals("trial", store.state.getOrderUser()?.membership?.level?.lowercaseName())
        assertNull(store.state.entryState()?.pendingPromocode)
    }

    // A fetched user's picture is loaded through the handler's image loader, at the url the user holds.
    @Test
    fun aFetchedUserPreloadsTheirPicture() {
        val token = runBlocking { server.signIn() }
        val users = server.api("v6/", ApiService2::class.java, token)
        val picture = "https://${server.host()}/userpics/1.jpg"
        val user = runBlocking { users.getUserDetails().user }.copy(photo_url = WheelyUrl(picture))
        val store = ReduxStore(appStateOf(Screen.HomeScreen(userState = PaymentHolder(user))), appReducer, Action::class, null)
        val preferences = AppPreferences(RuntimeEnvironment.getApplication())
        SerializableTypeRegistry.component = Component(testRegistry(::defineUnswappedHosts))
        val requested = java.util.Collections.synchronizedList(mutableListOf<String>())
        val client = okhttp3.OkHttpClient.Builder().addInterceptor { chain ->
            requested += chain.request().url.toString()
            chain.proceed(chain.request())
        }.build()
        val favorites = FavoriteLocationsHandler(scope, server.api("v6/", ApiService::class.java, token), users)
        val loader = ImageLoader(client, RuntimeEnvironment.getApplication())
        val handler: Middleware = ProfileActionHandler(loader, preferences, PassengerRepository(scope, users), favorites)
        handler.attach(store)
        store.middlewares.add(Action::class to handler)

        store.onReceive(ProfileAction.Fetched(com.ixratia.app.obj.ExtendedUser(user)))
        idleUntil { requested.isNotEmpty() }

        assertEquals(listOf(picture), requested.toList())
    }

    // The phone change through ProfileActionHandler: the number step's request has the stand-in send a PIN to the new
    // phone; a wrong PIN is refused and the phone stays, the PIN sent changes the phone of the home screen's user.
    @Test
    fun aPhoneChangeTakesThePinSentToTheNewPhone() {
        val token = runBlocking { server.signIn() }
        val users = server.api("v6/", ApiService2::class.java, token)
        val user = runBlocking { users.getUserDetails().user }
        val store = ReduxStore(appStateOf(Screen.HomeScreen(userState = PaymentHolder(user))), appReducer, Action::class, null)
        val favorites = FavoriteLocationsHandler(scope, server.api("v6/", ApiService::class.java, token), users)
        val handler: Middleware = ProfileActionHandler(null, AppPreferences(RuntimeEnvironment.getApplication()), PassengerRepository(scope, users), favorites)
        handler.attach(store)
        store.middlewares.add(Action::class to handler)
        val sent = recordReducedActions(store)
        val newPhone = PhoneNumber("+447700900789")

        store.onReceive(AccountAction.PhoneChangeRequest(newPhone, false))
        idleUntil { server.phoneChangePinOf(token) != null }
        val pin = server.phoneChangePinOf(token)!!
        store.onReceive(AccountAction.UpdatePhone(newPhone, if (pin == "0000") "0001" else "0000"))
        idleUntil { sent.any { it is ProfileAction.UpdateFailed } }
        assertEquals(user.phone, store.state.getOrderUser()?.phone)

        store.onReceive(AccountAction.UpdatePhone(newPhone, pin))
        idleUntil { store.state.getOrderUser()?.phone == newPhone }

        assertEquals(newPhone, runBlocking { users.getUserDetails().user.phone })
    }
}
