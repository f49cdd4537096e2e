package unnamed

import android.content.Context
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.ixratia.uilib2.components.MediumCell
import com.ixratia.uilib2.components.TextField
import com.ixratia.wheely.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import kotlin.reflect.KClass
import kotlin.reflect.typeOf

/**
 * The onboarding card step: built in its activity it shows the card form, and a typed card number
 * goes through the form's action processor into the form's state, which writes it back formatted; Continue is enabled
 * once the card is complete.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // a bare Application, not the manifest's unnamed.App
class OnboardingCardViewTest {

    private object TestModule

    private fun component(vararg entries: Pair<DependencyKey, Any>): Component =
        Component(DependencyRegistry(null, setOf(TestModule), mapOf(TestModule to { module: Module ->
            for ((key, value) in entries) {
                module.definitions[key] = Definition(singletonScope, emptyList()) { value }
            }
        })))

    private fun key(type: KClass<*>): DependencyKey = DependencyKey.ByClass(type)

    /** The card step over a fresh step store, in a fragment activity with a modal container. */
    private fun showStep(): Pair<OnboardingCardView, MediumCell> {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val root = FrameLayout(activity)
        val container = FrameLayout(activity)
        // The card form's presenter shows its modals (the country list) over the activity's modal container.
        val modals = FrameLayout(activity).apply { id = R.id.modal_view_container }
        root.addView(container)
        root.addView(modals)
        activity.setContentView(root)

        val stepStore = ReduxStore(AddCardState(country = Country2("GB", 44, "United Kingdom")), AddCardReducer, AddCardAction::class, null)
        val storeKey = if (ReduxStore::class in SerializableTypeRegistry.SUPPORTED_TYPES) {
            DependencyKey.ByType(typeOf<ReduxStore<AddCardState, AddCardAction>>())
        } else {
            key(ReduxStore::class)
        }
        val cell = MediumCell(activity)
        val view = OnboardingCardView(
            container,
            cell,
            component(
                storeKey to stepStore,
                key(Context::class) to app,
                key(ApiService::class) to retrofit2.Retrofit.Builder().baseUrl("https://api.invalid/").build().create(ApiService::class.java),
                key(kotlinx.coroutines.CoroutineScope::class) to createScope(),
                key(DeviceInfoProvider::class) to DeviceInfoCollector(app),
                key(BackPressDispatcher::class) to BackPressDispatcher(),
            ),
        )
        view.show {}
        ShadowLooper.idleMainLooper()
        return view to cell
    }

    @Test
    fun cardFormIsShownAndATypedNumberReachesTheFormState() {
        val (view, _) = showStep()
        val numberField = view.view.findViewById<TextField>(R.id.onboarding_add_card_number)
        assertTrue(numberField.isShown)

        numberField.input.setText("4111111111111111")
        ShadowLooper.idleMainLooper()

        // The processor formats the number for its brand (groups of four) and the form's state
        // gives it back to the field.
        assertEquals("4111 1111 1111 1111", numberField.input.text.toString())
    }

    @Test
    fun continueIsEnabledOnceTheTypedCardIsComplete() {
        val (view, continueCell) = showStep()
        view.view.findViewById<TextField>(R.id.onboarding_add_card_number).input.setText("4111111111111111")
        view.view.findViewById<TextField>(R.id.onboarding_add_card_expiration_date).input.setText("1230")
        ShadowLooper.idleMainLooper()
        // no CVV yet
        assertFalse(continueCell.isEnabled)

        view.view.findViewById<TextField>(R.id.onboarding_add_card_cvv_field).input.setText("123")
        ShadowLooper.idleMainLooper()
        // the step's country (the UK) is the form's: no postcode yet
        assertFalse(continueCell.isEnabled)
        view.view.findViewById<TextField>(R.id.onboarding_add_card_postcode).input.setText("SW1A 1AA")
        ShadowLooper.idleMainLooper()
        assertTrue(continueCell.isEnabled)
    }
}
