/*
 * Builds the onboarding phone-number screen, with a country-code cell, a phone field, a continue
 * cell and a legal line holding terms and privacy links. User input goes out as store actions, and
 * the observe calls bind slices of AppState back to the views. A PhoneInputActionHandler wrapping
 * an IdentificationInteractor is added to the app store as middleware only between lifecycle start
 * and stop. A private resolve helper fetches every dependency from the Resolver.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.ixratia.app.architecture.screens.onboarding.identification.PhoneWithoutCountryCodeState
import com.ixratia.core.redux.IAction
import com.ixratia.core.redux.Store
import com.ixratia.uilib2.components.MediumCell
import com.ixratia.uilib2.components.SmallCell
import com.ixratia.uilib2.components.TextField
import com.ixratia.wheely.R
import kotlin.reflect.typeOf
import kotlinx.coroutines.launch

/**
 * The caller supplies modalContainer and continueCell; they are not looked up in this screen's
 * layout.
 */
public class OnboardingPhoneScreen(
    container: ViewGroup,
    activity: Activity,
    internal val modalContainer: ViewGroup,
    private val continueCell: MediumCell,
    override val component: Resolver,
) : BaseScreen(container, R.layout.view_onboarding_phone), StateBinder {

    override val screenName: String = "Onboarding.PhoneNumber"
    private val countryCodeCell: MediumCell = view.findViewById(R.id.onboarding_phone_country_code)
    internal val phoneField: TextField = view.findViewById(R.id.onboarding_phone_phone)
    /**
     * Tied to the screen lifecycle at construction, with this screen passed to its content
     * factories.
     */
    internal val phoneStateSubscription: ModalContentHost<Unit> =
        ModalContentHost(lifecycle, ModalContentFactories(3, this))

    /**
     * Set once at construction, this one to the legal URL for the terms resource and the next to
     * the one for privacy.
     */
    var countryCodeText: String = context.getLegalUrl(getTermsResId(null))
    var phoneText: String = context.getLegalUrl(getPrivacyInfoResId(null))

    init {
        val phoneNumberUtil = PhoneNumbers.getPhoneUtil()

        // The handler shares phoneNumberUtil, while the formatter gets its own getPhoneUtil
        // result.
        val phoneInputActionHandler =
            PhoneInputActionHandler(
                phoneNumberUtil,
                PhoneNumberFormatter(PhoneNumbers.getPhoneUtil()),
                component.resolve<Context>(),
                DeepLinkReader(activity),
                IdentificationInteractor(
                    scope = scope,
                    authApi = component.resolve(),
                    authApiV1 = component.resolve(),
                    attestationInteractor = component.resolve(),
                    deviceInfoProvider = component.resolve(),
                ),
            )

        // StoreSubscription hooks the handler into the store only between onStart and onStop.
        lifecycle.add(
            StoreSubscription(
                StateBinder.appStore(),
                phoneInputActionHandler
            )
        )

        countryCodeCell.setOnClickListener(ClickDispatcher9(1, this))

        with(continueCell) {
            title = context.getString(R.string.onboarding_continue)
            // The label is needed because inside with, this is the continue cell, and the relay
            // must get the screen.
            setOnClickListener(ClickRelay(this@OnboardingPhoneScreen))
        }

        // Each call binds a state selector to a view callback, and observeDistinct also takes a
        // key selector; the bottom-sheet and country-selection selectors share one keyboard
        // handler, so whichever emits last decides focus.
        observeDistinct(this, StateSelectors(10), StateKeySelectors(7), ScreenStateCallbacks(5, this))
        observe(this, CountrySelectors(8), ::onCountryStateChanged)
        observeDistinct(this, IdentificationSelectors(5), IdentificationKeySelectors(4), ::updateContinueCell)
        observe(this, InputStateSelectors(3), ::updatePhoneInputState)
        observe(this, PhoneStateSelectors(7), ::updatePhone)
        observe(this, BottomSheetSelectors(9), ::handleKeyboardOnBottomSheetAndCountrySelection)
        observe(this, CountrySelectionSelectors(11), ::handleKeyboardOnBottomSheetAndCountrySelection)
        observe(this, PhoneFieldSelectors(7), PhoneFieldCallbacks(7, this))

        // Inside with, this is the input, so the text callbacks get both the screen and the field;
        // the editor listener returns true only for Done, so other IME actions keep default
        // handling.
        with(phoneField.input) {
            addWatcher(DigitTextListener(PhoneTextCallbacks(this@OnboardingPhoneScreen, 3, this)))
            // The first commit's listener here (ScreenActionHandler(screen, 0), another shape than
            // the pending ScreenActionHandler(kind, target)) is lost: the keyboard's Done runs the continue cell's
            // action, as the phone screen's only action.
            setOnEditorActionListener { _, actionId, _ ->
                (actionId == EditorInfo.IME_ACTION_DONE).also { done ->
                    if (done) dispatch(ConnectionState.StartIdentification)
                }
            }
        }

        val legalCell: SmallCell = view.findViewById(R.id.onboarding_phone_legal)
        // LinkMovementMethod lets taps on the title's link spans reach them.
        legalCell.setTitleMovementMethod(LinkMovementMethod.getInstance())

        // "<prefix> <terms> <and> <privacy>." with the terms and privacy parts clickable
        val builder = SpannedTextBuilder()
        builder.append(context.getString(R.string.onboarding_legal_info_text_prefix))
        builder.appendSpace()
        val terms = context.getString(R.string.onboarding_legal_info_terms)
        // Pushing before and popping after the append limits the span to the terms text, so the
        // spaces and the joining word stay plain.
        builder.pushSpan(TermsLinkSpan(this))
        builder.append(terms)
        builder.popSpan()
        builder.appendSpace()
        builder.append(context.getString(R.string.onboarding_legal_info_and))
        builder.appendSpace()
        val privacy = context.getString(R.string.onboarding_legal_info_privacy)
        builder.pushSpan(PrivacyPolicySpan(this))
        builder.append(privacy)
        builder.popSpan()
        builder.append(".")
        legalCell.title = builder.build()
    }

    /**
     * Read from the store on every access, never cached.
     */
    override val state: AppState
        get() = store.state

    override fun onShow() {
        super.onShow()
        dispatch(ConnectionState.Attached)
    }

    private fun onCountryStateChanged(country: Country?) {
        // A null country sets the title to null.
        countryCodeCell.title = country?.phoneCodeWithPrefix()
    }

    private fun updateContinueCell(state: OnboardingState2.Identification) {
        val isLoading = state.showProgress
        continueCell.showAccessory = isLoading
        val title = if (isLoading) {
            ""
        } else {
            continueCell.context.getString(R.string.onboarding_continue)
        }
        continueCell.title = title
        // Enabled only when there is phone text and showProgress is false; while loading, the
        // accessory shows and the title is blank.
        continueCell.isEnabled = state.phoneWithoutCountryCodeState.text.isNotEmpty() && !isLoading
    }

    private fun updatePhoneInputState(state: InputState) {
        bindInputState(phoneField, state, PhoneScreenAction.ClearPhoneShake)
    }

    private fun updatePhone(state: PhoneWithoutCountryCodeState) {
        with(phoneField.input) {
            // Suppressing watchers keeps the store's text from re-entering the digit listener; the
            // selection is set after the text so it fits the new content.
            setTextSuppressingWatchers(state.text, true)
            setSelection(state.selection)
        }
    }

    private fun handleKeyboardOnBottomSheetAndCountrySelection(focusInput: Boolean) {
        val input = phoneField.input
        if (focusInput) {
            // The cursor moves to the end, with null text counting as length 0; showKeyboard runs
            // in a coroutine on scope.
            input.setSelection(input.text?.length ?: 0)
            input.requestFocus()
            scope.launch { showKeyboard(input) }
        } else {
            input.hideKeyboard()
            input.clearFocus()
        }
    }

    private class StoreSubscription(
        private val store: Store<AppState, IAction>,
        private val handler: PhoneInputActionHandler,
    ) : ScreenLifecycle.LifecycleEventDispatcher {
        /**
         * Starts as a no-op, so onStop before any onStart does nothing.
         */
        private var unsubscriber: () -> Unit = {}

        override fun onDestroy() {}

        override fun onStop() {
            unsubscriber.invoke()
        }

        override fun onStart() {
            handler.attach(store)
            // The handler is attached before its entry is added, and the unsubscriber removes the
            // entry before detaching.
            store.middlewares.add(MiddlewareEntry(MarkerAction::class, handler))
            unsubscriber = {
                store.middlewares.remove(MiddlewareEntry(MarkerAction::class, handler))
                handler.detach()
            }
        }
    }
}

// Type-keyed classes are looked up by their full type, all others by class.
private inline fun <reified T : Any> Resolver.resolve(): T {
    val type = T::class
    // Listed classes are keyed by typeOf<T>(), which keeps type arguments, and all others by class
    // alone.
    val key = if (DependencyKeys.typedClasses.contains(type)) {
        DependencyKey.ByType(typeOf<T>())
    } else {
        DependencyKey.ByClass(type)
    }
    return provider(key).get() as T
}
