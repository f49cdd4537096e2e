package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ixratia.wheely.R

// Written from its callers: AddCardScreen (the onboarding card form's presenter), whose first commit
// builds these from numbered lambda classes; where a pending numbered class holds the same body
// (matched by its arguments and what it does), it is named below.

/**
 * A callback of the screen that runs its action only while the screen is resumed; a value given
 * while paused is dropped.
 */
class LifecycleBoundCallback<T>(lifecycle: ScreenLifecycle, private val action: (T) -> Unit) :
    (T) -> Unit, BaseViewHolder.LifecycleCallbacks {

    private var isActive = false

    init {
        lifecycle.add(this)
    }

    override fun invoke(value: T) {
        if (isActive) action(value)
    }

    override fun onResume2() {
        isActive = true
    }

    override fun onPause2() {
        isActive = false
    }

    override fun onDestroy() {
        isActive = false
    }
}

/** What the add-card screen reports to whoever opened it (its resultCallback's value). */
interface ScreenResult

/** The card scanner was closed: the scan request ends (the screen's stateObserver). */
internal class StateObserverAction(private val case: Int, private val screen: AddCardScreen) : (Unit) -> Unit {
    override fun invoke(value: Unit) {
        screen.onReceive(CardEntryEvent.HideCardScanning)
    }
}

/** The country list was dismissed: the country-selection request ends (the screen's onDismissCallback). */
internal class DismissAction(private val case: Int, private val screen: AddCardScreen) : (Unit) -> Unit {
    override fun invoke(value: Unit) {
        screen.onReceive(CardFormEvent.HideCountrySelection)
    }
}

/**
 * Gives the form's scroll container room above the keyboard: the window resizes with the keyboard,
 * so the container can scroll a focused field into view.
 */
internal fun AddCardScreen.setUpContainer(container: ViewGroup) {
    getActivity()?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    container.isFocusableInTouchMode = true
}

/** Builds one of the screen's helpers from the screen, once, as the screen is built. */
internal fun <T> retain(screen: AddCardScreen, factory: (AddCardScreen) -> T): T = factory(screen)

/**
 * The country list over the screen's modal container (LambdaDispatch case 1: a
 * CountrySearchViewHolder in modalContainer, in a child of the screen's scope with the screen's store
 * as its parent and CountrySelectionFactory's actions), shown while the form's state asks for it.
 */
internal class RetainedHolderFactory(private val case: Int, private val screen: AddCardScreen) :
    (AddCardScreen) -> ModalContentHost<Unit> {
    override fun invoke(owner: AddCardScreen): ModalContentHost<Unit> =
        ModalContentHost(owner.lifecycle) {
            CountrySearchViewHolder(
                owner.modalContainer,
                NetworkClient.NetworkClientDefaults.createWithDefaults(owner.component, CountrySearchModule(owner.store, CountrySelectionFactory()), 1),
            )
        }
}

/**
 * Builds the form's action processor from the screen's scope, with the screen's activity added
 * (AssistedDiInitializer case 0, with the same dependencies in the same order).
 */
internal class ActionProcessorProvider(private val screen: AddCardScreen, private val case: Int) :
    (AddCardScreen) -> AddCardActionProcessor {
    override fun invoke(owner: AddCardScreen): AddCardActionProcessor {
        val component = AddCardModule.withActivity(owner.component, owner.getActivity() as androidx.fragment.app.FragmentActivity)
        return AddCardActionProcessor(
            component.resolve(),
            component.resolve(),
            component.resolve(),
            component.resolve(),
            component.resolve<Context>(),
            component.resolve(),
            component.resolve(),
            component.resolve(),
        )
    }
}

/** The add-card flow's request side, resolved from the screen's scope for its effects middleware. */
interface AddCardInteractor

/** The add-card flow's navigation, resolved from the screen's scope for its effects middleware. */
interface AddCardRouter

/** The add-card flow's analytics, resolved from the screen's scope for its effects middleware. */
interface AddCardAnalytics

/**
 * The form's effects middleware (keyed by EffectAction), built from the flow's interactor, router
 * and analytics. Its body is lost: GUESS, written from the failure the processor sends
 * (CardEntryEvent.AddCardFailure, which the processor only logs and the form's state does not show):
 * a failed add shows its error in the app's popup (an API error, as the other steps' errors are
 * shown), which the form's store hands to the app's store.
 */
class AddCardActionProcessorFactory(
    val interactor: AddCardInteractor,
    val router: AddCardRouter,
    val analytics: AddCardAnalytics,
) : ReduxComponent<Action, State>() {
    override fun isRelevant(action: Action, state: State): Boolean {
        if (action is CardEntryEvent.AddCardFailure) {
            dispatch(ScreenEffectGuard(ScreenEffect.ShowApiError(action.errorData, null)))
        }
        return false
    }
}

/**
 * The form's middleware for the screen's Attached event. Its body is lost: no file holds it, so it
 * handles no action.
 */
class StoreStateFactory : ReduxComponent<Action, State>() {
    override fun isRelevant(action: Action, state: State): Boolean = false
}

/**
 * On each resume, tells [action] whether the camera permission is granted (the first commit's
 * ActionLifecycleCallbacks).
 */
internal class ActionLifecycleCallbacks(private val action: CameraPermissionAction) : BaseViewHolder.LifecycleCallbacks {
    override fun onResume2() {
        val context = action.screen.rootView.context
        action(ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
    }

    override fun onDestroy() = Unit
}

/**
 * Sends the camera permission's state as the screen attaches (CallbackSwitch case 1; the first
 * commit called it ScreenLifecycleAction(1, screen), the name of another type in the build).
 */
internal class CameraPermissionAction(private val case: Int, val screen: AddCardScreen) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        screen.onReceive(CardEntryEvent.OnAttachCameraPermissionResult(granted))
    }
}

/** The NFC error of the form's state and whether NFC is on, for the NFC description (ScanButtonHandler). */
internal class ScanButtonStateSelector(private val case: Int) : (ProcessorState) -> NfcScannerError? {
    override fun invoke(state: ProcessorState): NfcScannerError? = state.nfcScannerError
}

internal class ScanButtonVisibilitySelector(private val case: Int) : (ProcessorState) -> Boolean {
    override fun invoke(state: ProcessorState): Boolean = state.isNfcEnabled
}

/**
 * Shows the NFC description, or the read error, in nfcTitle, with text and icon in one colour: red
 * on an error, grey otherwise, each in its branded variant on the onboarding step (ActionHandler6
 * case 1).
 */
internal class ScanButtonHandler(private val case: Int, private val screen: AddCardScreen) :
    (NfcScannerError?, Boolean) -> Unit {
    override fun invoke(error: NfcScannerError?, isNfcEnabled: Boolean) {
        val context = screen.rootView.context
        val text = when (error) {
            EmvErrorCode.CARD_LOCKED -> R.string.add_card_nfc_card_locked_error
            EmvErrorCode.UNKNOWN_EMV_CARD -> R.string.add_card_nfc_unknown_card_error
            EmvErrorCode.DO_NOT_MOVE_CARD_SO_FAST -> R.string.add_card_nfc_do_not_move_fast_error
            else -> R.string.add_card_nfc_description
        }
        screen.nfcTitle.text = context.getString(text)
        val onboarding = screen.paymentSource == PaymentScreenSource.Onboarding
        val color = if (error != null) {
            if (onboarding) R.color.negative_text_branded else R.color.light_red
        } else {
            if (onboarding) R.color.secondary_text_branded else R.color.grey_450
        }
        screen.nfcTitle.setTextColor(context.getColor(color))
        screen.nfcIcon.imageTintList = context.getColorStateList(color)
    }
}

/**
 * The keyboard's Next on a field moves the focus on to [next] when it is shown; otherwise, and on
 * Done, the keyboard closes (as ImeActionListener and EditorActionListener2 do on the other card
 * screen).
 */
internal open class FieldEditorActionListener(
    private val screen: AddCardScreen,
    private val next: () -> View?,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_NEXT && actionId != EditorInfo.IME_ACTION_DONE) return false
        val target = next()
        if (actionId == EditorInfo.IME_ACTION_NEXT && target != null && target.visibility == View.VISIBLE) {
            target.requestFocus()
        } else {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
        return true
    }
}

internal class NumberEditorActionListener(screen: AddCardScreen) :
    FieldEditorActionListener(screen, { screen.expirationField.input })

internal class ExpirationEditorActionListener(screen: AddCardScreen) :
    FieldEditorActionListener(screen, { screen.cvvField.input })

internal class CvvEditorActionListener(screen: AddCardScreen) :
    FieldEditorActionListener(screen, { screen.postcodeField.takeIf { it.visibility == View.VISIBLE }?.input })

internal class PostcodeEditorActionListener(screen: AddCardScreen) :
    FieldEditorActionListener(screen, { null })

@Suppress("UNCHECKED_CAST")
private inline fun <reified T : Any> NetworkClient.resolve(): T = request(keyOf<T>()).get() as T
