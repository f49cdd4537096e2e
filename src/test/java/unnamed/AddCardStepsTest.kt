package unnamed

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.ixratia.uilib2.components.MediumCell
import com.ixratia.uilib2.components.TextField
import com.ixratia.wheely.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import standin.backend.BackendServer
import javax.net.ssl.HttpsURLConnection
import kotlin.reflect.typeOf

/**
 * The onboarding card step adds a typed card through the app's own definitions (AddCardModule's steps: encrypting,
 * scoring, tokenizing at the gateway, creating) against the stand-in backend; a declined card is not added and its
 * error shows in the app's popup.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AddCardStepsTest.TestApp::class)
class AddCardStepsTest {

    class TestApp : StoreTestApp() {
        override fun createStore(): ReduxStore<AppState, Action> =
            ReduxStore(appStateOf(Screen.SplashScreen2), appReducer, Action::class, null)
    }

    private val server = BackendServer.start(0)
    private val socketFactory = HttpsURLConnection.getDefaultSSLSocketFactory()
    private lateinit var continueCell: MediumCell

    @After
    fun stop() {
        System.clearProperty("tokenizer.apiUrl")
        HttpsURLConnection.setDefaultSSLSocketFactory(socketFactory)
        server.stop()
    }

    /**
     * Types [number], an expiry and a CVV in the card step and taps Continue (enabled by then); the app store's actions
     * and the user's cards after it.
     */
    private fun addCard(number: String): Pair<List<Action>, List<String>> {
        val app = RuntimeEnvironment.getApplication() as TestApp
        forgetDefaultStore()
        ContextHelper.attach(app, false)
        val token = runBlocking { server.signIn() }
        // The gateway's address is hidden in the app: the setting points it at the stand-in, whose certificate the
        // device trusts.
        System.setProperty("tokenizer.apiUrl", "https://${server.host()}/gateway/v1/")
        HttpsURLConnection.setDefaultSSLSocketFactory(server.sslContext().socketFactory)
        val registry = testRegistry { module ->
            defineUnregistered(module)
            module.definitions[DependencyKey.ByClass(ApiService::class)] = Definition(singletonScope, emptyList()) {
                server.api("passenger/v1/", ApiService::class.java, token)
            }
            val stepStore = ReduxStore(AddCardState(country = Country2("GB", 44, "United Kingdom")), AddCardReducer, AddCardAction::class, null)
            val storeKey = if (ReduxStore::class in SerializableTypeRegistry.SUPPORTED_TYPES) {
                DependencyKey.ByType(typeOf<ReduxStore<AddCardState, AddCardAction>>())
            } else {
                DependencyKey.ByClass(ReduxStore::class)
            }
            module.definitions[storeKey] = Definition(singletonScope, emptyList()) { stepStore }
        }
        val sent = recordReducedActions(app.store())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val root = FrameLayout(activity)
        val container = FrameLayout(activity)
        root.addView(container)
        root.addView(FrameLayout(activity).apply { id = R.id.modal_view_container })
        activity.setContentView(root)
        continueCell = MediumCell(activity)
        val view = OnboardingCardView(container, continueCell, Component(registry))
        view.show {}
        idleUntil { true }

        view.view.findViewById<TextField>(R.id.onboarding_add_card_number).input.setText(number)
        view.view.findViewById<TextField>(R.id.onboarding_add_card_expiration_date).input.setText("1230")
        view.view.findViewById<TextField>(R.id.onboarding_add_card_cvv_field).input.setText("123")
        // the step's country (the UK) is the form's: its postcode is asked
        view.view.findViewById<TextField>(R.id.onboarding_add_card_postcode).input.setText("SW1A 1AA")
        idleUntil { true }
        assertTrue(continueCell.isEnabled)
        continueCell.performClick()
        // while the stand-in answers (each step comes back through the main looper) Continue shows its spinner
        ShadowLooper.idleMainLooper()
        assertTrue(continueCell.showAccessory)
        val before = System.currentTimeMillis()
        idleUntil {
            sent.any { it is OnboardingState.AddCardSuccess } || app.store().state.popupState != null ||
                System.currentTimeMillis() - before > 8_000
        }
        val cards = runBlocking { server.api("v6/", ApiService2::class.java, token).getUserDetails() }.user.payment_methods.orEmpty().map { it.last4.orEmpty() }
        return sent to cards
    }

    @Test
    fun aTypedCardIsAddedToTheUsersCards() {
        val (sent, cards) = addCard("4111111111111111")
        val added = sent.filterIsInstance<OnboardingState.AddCardSuccess>().single().paymentMethod
        assertEquals("1111", added.last4)
        assertEquals("visa", added.card_brand)
        assertTrue(cards.toString(), "1111" in cards)
    }

    @Test
    fun aDeclinedCardIsNotAddedAndShowsTheError() {
        val (sent, cards) = addCard("4000000000000002")
        assertTrue(sent.none { it is OnboardingState.AddCardSuccess })
        assertTrue(cards.toString(), "0002" !in cards)
        // the failure is shown in the app's popup
        val app = RuntimeEnvironment.getApplication() as TestApp
        assertTrue(app.store().state.popupState.toString(), app.store().state.popupState is PopupState.MessageWithAction)
        // the failure ends the spinner
        idleUntil { true }
        assertTrue(!continueCell.showAccessory)
    }
}
