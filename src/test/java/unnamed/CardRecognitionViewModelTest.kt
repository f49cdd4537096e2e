package unnamed

import android.content.Context
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.ixratia.uilib2.components.MediumCell
import com.ixratia.uilib2.components.TextField
import com.ixratia.wheely.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import kotlin.reflect.typeOf

/**
 * The card scanner's hand-over: a card recognized in the scanner's store goes, through the
 * recognition view model and the scanner's action creator, to the onboarding card form, which
 * fills number and expiry and moves the focus to the first field still to fill.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CardRecognitionViewModelTest {

    private object TestModule

    private class Interactor : ScreenState2 {
        var recognizing = false
        override val scope = CoroutineScope(Dispatchers.Unconfined)
        override val cardRecognizer = object : CardRecognizer {
            override suspend fun recognize() { recognizing = true }
        }
        override val cardStore = object : ScannedCardStore {
            override suspend fun clear() = Unit
        }
    }

    private object NoReducer : Reducer<CardRecognition, EmptyMarker6, EmptyMarker6> {
        override fun reduce(action: CardRecognition, substate: EmptyMarker6, context: EmptyMarker6) = substate
    }

    /** The onboarding card step in its activity, and the scanner's store bound to its form. */
    private fun scanIntoCardStep(card: ScannedCard): Pair<OnboardingCardView, ProcessorState> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val root = FrameLayout(activity)
        val container = FrameLayout(activity)
        root.addView(container)
        root.addView(FrameLayout(activity).apply { id = R.id.modal_view_container })
        activity.setContentView(root)
        val stepStore = ReduxStore(AddCardState(country = Country2("GB", 44, "United Kingdom")), AddCardReducer, AddCardAction::class, null)
        val storeKey = if (ReduxStore::class in SerializableTypeRegistry.SUPPORTED_TYPES) {
            DependencyKey.ByType(typeOf<ReduxStore<AddCardState, AddCardAction>>())
        } else {
            DependencyKey.ByClass(ReduxStore::class)
        }
        val entries = listOf(
            storeKey to stepStore,
            DependencyKey.ByClass(Context::class) to RuntimeEnvironment.getApplication(),
            DependencyKey.ByClass(ApiService::class) to retrofit2.Retrofit.Builder().baseUrl("https://api.invalid/").build().create(ApiService::class.java),
            DependencyKey.ByClass(CoroutineScope::class) to createScope(),
            DependencyKey.ByClass(DeviceInfoProvider::class) to DeviceInfoCollector(RuntimeEnvironment.getApplication()),
            DependencyKey.ByClass(BackPressDispatcher::class) to BackPressDispatcher(),
        )
        val component = Component(DependencyRegistry(null, setOf(TestModule), mapOf(TestModule to { module: Module ->
            for ((key, value) in entries) module.definitions[key] = Definition(singletonScope, emptyList()) { value }
        })))
        val view = OnboardingCardView(container, MediumCell(activity), component)
        view.show {}
        ShadowLooper.idleMainLooper()

        // The scanner's view model hands its cards to the form's store (the scanner's scope is a
        // child of the form's, so its store binding is the form's store).
        // The step holds its form presenter among its lifecycle callbacks.
        val listeners = CallbackHolder::class.java.getDeclaredField("listeners").apply { isAccessible = true }
        val form = (listeners.get(view.callbacks) as List<*>).filterIsInstance<AddCardScreen>().single()
        @Suppress("UNCHECKED_CAST")
        val formStore = form.store as ReduxStore<EmptyMarker6, CardRecognition>
        val interactor = Interactor()
        val viewModel = CardRecognitionViewModel(formStore, CardNumberStateFactory(), interactor)
        val scanStore = ReduxStore(EmptyMarker6(), NoReducer, CardRecognition::class, null)
        viewModel.attach(scanStore)
        scanStore.middlewares.add(MiddlewareEntry(CardRecognition.CardRecognized::class, viewModel))
        assertTrue(interactor.recognizing)

        scanStore.onReceive(CardRecognition.CardRecognized(card))
        ShadowLooper.idleMainLooper()
        return view to form.state
    }

    private fun OnboardingCardView.field(id: Int): TextField = view.findViewById(id)

    @Test
    fun aRecognizedCardFillsTheCardForm() {
        val (view, form) = scanIntoCardStep(ScannedCard("4111111111111111", "1230"))

        assertEquals("4111 1111 1111 1111", view.field(R.id.onboarding_add_card_number).input.text.toString())
        assertEquals("12/30", view.field(R.id.onboarding_add_card_expiration_date).input.text.toString())
        assertEquals(InputField.CVV, form.focusedField.focusedField)
        assertTrue(view.field(R.id.onboarding_add_card_cvv_field).input.hasFocus())
    }

    @Test
    fun aScanWithoutExpiryOrWithAWrongNumberFocusesWhatIsMissing() {
        val (noExpiry, noExpiryForm) = scanIntoCardStep(ScannedCard("4111111111111111", null))
        assertEquals(InputField.EXPIRATION_DATE, noExpiryForm.focusedField.focusedField)
        assertTrue(noExpiry.field(R.id.onboarding_add_card_expiration_date).input.hasFocus())

        // A number that fails the checksum is shown in error, with the focus on it.
        val (_, wrongNumber) = scanIntoCardStep(ScannedCard("4111111111111112", "1230"))
        assertEquals(InputState.Error(true), wrongNumber.cardNumberState.inputState)
        assertEquals(InputField.CARD_NUMBER, wrongNumber.focusedField.focusedField)
    }
}
