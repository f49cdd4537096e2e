package unnamed

import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ixratia.coreandroid.ui.ReduxEditText
import com.ixratia.uilib2.components.BaseCell
import com.ixratia.uilib2.components.TextField
import com.ixratia.uilib2.particles.Text
import com.ixratia.wheely.R
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.typeOf

// The card form's presenter: OnboardingCardView creates it (it called it AddCardPresenter) with its
// root view, its form views (AddCardViewContract, the same nine views, one of each type) and a child
// of its component. Its lambdas stand in numbered pending classes, matched by constructor arguments
// and bodies: AssistedDiInitializer(this, 0) builds the AddCardActionProcessor (ActionProcessorProvider);
// ClickOrBoundsHandler(0, this) is NumberFocusListener and TapHandler(this, 0) PostcodeFocusListener;
// DispatchingFunction3 case 0 is CvvInputAction, SwitchFunction (excluded) case 1 ExpirationInputAction,
// EventDispatcher2 case 0 the number's watcher action; InputStateBinder is the CVV state handler
// (handleCvvStateChange) and InputFocusHandler kind 0 handleFocusedFieldChange; LambdaDispatch case 1
// (the country search in modalContainer) looks like RetainedHolderFactory(1, this); ActionHandler6
// case 1 shows the NFC description or error in nfcTitle/nfcIcon, branded when the payment source is
// onboarding. The handle*StateChange methods themselves are lost. Written inline here: the field
// selectors, the four watcher actions, the focus listeners (consumeTouch(listener) was
// setOnFocusChangeListener: onStop clears onFocusChangeListener), handleFocusedFieldChange and the
// text/cursor handlers of the four fields; the country cell's click asks for the country list.
// Written in AddCardScreenParts.kt from this screen: its other helpers (LifecycleBoundCallback,
// retain, setUpContainer, the processor's provider, the country list's host, the camera-permission
// check on resume (CallbackSwitch case 1), the NFC text handler (ActionHandler6 case 1, observed as
// the scan-button pair), the keyboard actions of the fields); the effects middleware
// (AddCardActionProcessorFactory), the Attached middleware (StoreStateFactory) and the three types
// resolved for the first have lost bodies. The lines whose pieces are all lost are left as
// comments below; handleCountriesStateChange and handleCardScanningStateChange are written here.

/**
 * Screen for entering a card. It wires the store to the card, expiry, CVV and postcode inputs, and
 * starts and stops its subscriptions with the lifecycle.
 */
internal class AddCardScreen(
    override val rootView: View,
    private val binding: AddCardViewContract,
    override val component: NetworkClient,
) :
    BaseViewHolder(),
    BaseViewHolder.LifecycleCallbacks,
    ComponentHolder,
    ReduxStoreHolder<ProcessorState, HistoryAction>,
    DefaultLifecycleObserver,
    AddCardViewContract {

    // resolved from the component on every access
    @Suppress("UNCHECKED_CAST")
    override val store: ReduxStore<ProcessorState, HistoryAction> by ReadOnlyProperty<AddCardScreen, ReduxStore<ProcessorState, HistoryAction>> { _, _ ->
        val storeClass = ReduxStore::class
        // Classes listed as generic are keyed by full type, so the type arguments pick the
        // binding; any other class is keyed by class alone.
        val key = if (storeClass in SerializableTypeRegistry.SUPPORTED_TYPES) {
            DependencyKey.ByType(typeOf<ReduxStore<ProcessorState, HistoryAction>>())
        } else {
            DependencyKey.ByClass(storeClass)
        }
        component.resolve(key).get() as ReduxStore<ProcessorState, HistoryAction>
    }

    /**
     * Same lookup pattern as the store, and it also resolves again on every read.
     */
    internal val paymentSource: PaymentScreenSource by ReadOnlyProperty<AddCardScreen, PaymentScreenSource> { _, _ ->
        val sourceClass = PaymentScreenSource::class
        val key = if (sourceClass in SerializableTypeRegistry.SUPPORTED_TYPES) {
            DependencyKey.ByType(typeOf<PaymentScreenSource>())
        } else {
            DependencyKey.ByClass(sourceClass)
        }
        component.resolve(key).get() as PaymentScreenSource
    }

    /**
     * Reads through the store each time, so it never holds a stale snapshot.
     */
    override val state
        get() = store.state

    /**
     * Looked up once, at construction. The activity must be a FragmentActivity holding
     * modal_view_container, otherwise the cast throws.
     */
    internal val modalContainer: ViewGroup =
        (getActivity() as FragmentActivity).findViewById<View>(R.id.modal_view_container) as ViewGroup

    /**
     * Must be assigned before it is first read, or the access throws.
     */
    lateinit var resultCallback: LifecycleBoundCallback<ScreenResult>

    private val stateObserver = LifecycleBoundCallback<Unit>(lifecycle, StateObserverAction(1, this))
    private val onDismissCallback = LifecycleBoundCallback<Unit>(lifecycle, DismissAction(0, this))

    /** The country list over the modal container, shown while the state asks for it. */
    private val countrySearch: ModalContentHost<Unit>

    /**
     * The container is set up first, before anything is retained or subscribed.
     */
    init {
        setUpContainer(binding.scrollContainer)

        countrySearch = retain(this, RetainedHolderFactory(1, this))
        val actionProcessor = retain(this, ActionProcessorProvider(this, 0))
        // The processor joins the store on resume and leaves it on stop.
        lifecycle.add(StoreSubscriptionA(store, actionProcessor))

        // dependencies of the action processor factory
        val interactorClass = AddCardInteractor::class
        val interactor = component.resolve(
            if (interactorClass in SerializableTypeRegistry.SUPPORTED_TYPES) {
                DependencyKey.ByType(typeOf<AddCardInteractor>())
            } else {
                DependencyKey.ByClass(interactorClass)
            }
        ).get()
        val routerClass = AddCardRouter::class
        val router = component.resolve(
            if (routerClass in SerializableTypeRegistry.SUPPORTED_TYPES) {
                DependencyKey.ByType(typeOf<AddCardRouter>())
            } else {
                DependencyKey.ByClass(routerClass)
            }
        ).get()
        val analyticsClass = AddCardAnalytics::class
        val analytics = component.resolve(
            if (analyticsClass in SerializableTypeRegistry.SUPPORTED_TYPES) {
                DependencyKey.ByType(typeOf<AddCardAnalytics>())
            } else {
                DependencyKey.ByClass(analyticsClass)
            }
        ).get() as AddCardAnalytics
        // Interactor, router and analytics are resolved once, here, and handed to the factory.
        val processorFactory = AddCardActionProcessorFactory(interactor as AddCardInteractor, router as AddCardRouter, analytics)
        lifecycle.add(StoreSubscriptionB(store, processorFactory))

        lifecycle.add(ActionLifecycleCallbacks(CameraPermissionAction(1, this)))

        val stateFactory = StoreStateFactory()
        lifecycle.add(StoreSubscriptionC(store, stateFactory))

        // The first commit retained here the card scanner over the modal container
        // (AddCardScreenActions(this, 1), DispatchFunction2 case 0: a CardScanningView); the scanner is
        // pending, see handleCardScanningStateChange.

        // observe state changes
        selectAndObserve(
            this,
            { state -> state.cardNumberState },
            ::handleCardNumberStateChange,
        )
        selectAndObserve(
            this,
            { state -> state.expirationDateState },
            ::handleCardExpirationStateChange,
        )
        selectAndObserve(
            this,
            { state -> state.cvvState },
            ::handleCvvStateChange,
        )
        selectAndObserve(
            this,
            { state -> state.postcodeState },
            ::handlePostcodeStateChange,
        )
        selectAndObserve(
            this,
            { state -> state.postcodeCountryState },
            ::handlePostcodeCountryStateChange,
        )
        // The first commit observed here the postcode error (PostcodeErrorSelector(0),
        // PostcodeErrorHandler(1, this)); both are lost, and no file of the build shows a field
        // error (the handlers below write text and cursor only).
        selectAndObserve(
            this,
            { state -> state.focusedField.focusedField },
            ::handleFocusedFieldChange,
        )
        // Scan button state and visibility are observed together and passed to one handler.
        observeCombined(this, ScanButtonStateSelector(0), ScanButtonVisibilitySelector(0), ScanButtonHandler(0, this))
        selectAndObserve(
            this,
            { state -> state },
            ::handleCountriesStateChange,
        )
        selectAndObserve(
            this,
            { state -> state },
            ::handleCardScanningStateChange,
        )
        // The first commit observed here three more pairs (hint, progress, add button:
        // HintVisibilitySelector/HintTextSelector/AddCardScreenActions(this, 0),
        // ProgressStateSelector/ProgressVisibilitySelector/ProgressHandler,
        // ButtonStateSelector/ButtonEnabledSelector/ButtonHandler); their bodies are lost. The form's
        // holders observe its validity and progress (isAddingCard) themselves: OnboardingCardView for
        // its Continue cell, ScreenStateHolder for its toolbar's add action and progress bar.

        // One transformation instance is shared by the number and expiry fields. CVV and postcode
        // keep their default.
        val transformationMethod = ShowPasswordTransformation()
        binding.numberField.input.transformationMethod = transformationMethod
        binding.expirationField.input.transformationMethod = transformationMethod

        // Each watcher reports the text and selection of its own field through the given action.
        binding.numberField.input.addWatcher(SelectionTextWatcher(binding.numberField.input) { change -> onReceive(CardEntryEvent.CardNumberInputChanged(change)) })
        binding.expirationField.input.addWatcher(SelectionTextWatcher(binding.expirationField.input) { change -> onReceive(CardEntryEvent.ExpirationDateInputChanged(change)) })
        binding.cvvField.input.addWatcher(SelectionTextWatcher(binding.cvvField.input) { change -> onReceive(CardEntryEvent.CvvInputChanged(change)) })
        binding.postcodeField.input.addWatcher(SelectionTextWatcher(binding.postcodeField.input) { change -> onReceive(CardEntryEvent.PostcodeInputChanged(change)) })

        binding.numberField.input.setOnEditorActionListener(NumberEditorActionListener(this))
        binding.expirationField.input.setOnEditorActionListener(ExpirationEditorActionListener(this))
        binding.cvvField.input.setOnEditorActionListener(CvvEditorActionListener(this))
        binding.postcodeField.input.setOnEditorActionListener(PostcodeEditorActionListener(this))

        binding.countryField.setOnClickListener { onReceive(CardFormEvent.ShowCountrySelection) }

        // The first commit added here ResultLifecycleCallbacks(ResultAction(1, this)), the hand-back
        // of the screen's result; both are lost and the onboarding step reads no result.
    }

    /** A field's focus change goes to the store (ClickOrBoundsHandler case 0 and TapHandler case 0 for the number and postcode). */
    private fun onFieldFocusChange(field: InputField, hasFocus: Boolean) {
        if (hasFocus) {
            onReceive(CardFormEvent.FieldGainFocus(field))
        } else {
            onReceive(CardEntryEvent.FieldLooseFocus(field))
        }
    }

    // The handle*StateChange bodies are lost; these write each field's text and cursor without
    // telling the field's watcher, as InputStateBinder does for the CVV (updateText(text, true) is
    // setTextSuppressingWatchers).
    private fun handleCardNumberStateChange(state: CardNumberState) {
        showInput(binding.numberField.input, state.formattedCardNumber, state.cursorPosition)
    }

    private fun handleCardExpirationStateChange(state: ExpirationDateState) {
        showInput(binding.expirationField.input, state.expirationDate, state.cursorPosition)
    }

    private fun handleCvvStateChange(state: CvvState) {
        showInput(binding.cvvField.input, state.cvv, state.cvv.length)
    }

    private fun handlePostcodeStateChange(state: PostcodeState) {
        val postcode = state.postcode ?: ""
        showInput(binding.postcodeField.input, postcode, state.count)
    }

    /** The postcode field's length, hint, input type and visibility follow the billing country. */
    private fun handlePostcodeCountryStateChange(state: PostcodeCountryState) {
        val input = binding.postcodeField.input
        input.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(state.maxPostcodeLength))
        input.hint = getActivity().getString(state.postcodeHintStringRes)
        input.inputType = state.inputType
        binding.postcodeField.visibility = if (state.isVisible) View.VISIBLE else View.GONE
    }

    private fun showInput(input: ReduxEditText, text: String, cursorPosition: Int) {
        if (input.text?.toString() != text) {
            input.setTextSuppressingWatchers(text, true)
        }
        input.setSelection(cursorPosition.coerceIn(0, text.length))
    }

    /** Shows the country list while the form's state requests it, and closes it otherwise. */
    private fun handleCountriesStateChange(state: ProcessorState) {
        countrySearch.show(state.countrySelectionRequest)
    }

    /**
     * A requested card scan would show the card scanner over the modal container; the scanner
     * (CardScanningView) is pending, so the request is only logged.
     */
    private fun handleCardScanningStateChange(state: ProcessorState) {
        if (state.cardScanRequest != null) {
            Logger.warn("Card scanning requested; the card scanner is not in the build")
        }
    }

    /** Moves the focus to the field the state names, unless it has it already (InputFocusHandler kind 0). */
    private fun handleFocusedFieldChange(field: InputField) {
        val input = when (field) {
            InputField.CARD_NUMBER -> binding.numberField.input
            InputField.EXPIRATION_DATE -> binding.expirationField.input
            InputField.CVV -> binding.cvvField.input
            InputField.POSTCODE -> binding.postcodeField.input
        }
        if (input.hasFocus()) return
        input.requestFocus()
    }

    override val nfcGroup: View
        get() = binding.nfcGroup

    override val numberField: TextField
        get() = binding.numberField

    override val expirationField: TextField
        get() = binding.expirationField

    override val cvvField: TextField
        get() = binding.cvvField

    override val nfcIcon: ImageView
        get() = binding.nfcIcon

    override val postcodeField: TextField
        get() = binding.postcodeField

    override val scrollContainer: ViewGroup
        get() = binding.scrollContainer

    override val countryField: BaseCell
        get() = binding.countryField

    override val nfcTitle: Text
        get() = binding.nfcTitle

    /**
     * Focus handlers are installed on every start, because onStop clears them.
     */
    override fun onStart() {
        super<BaseViewHolder>.onStart()
        with(binding) {
            numberField.input.setOnFocusChangeListener { _, hasFocus -> onFieldFocusChange(InputField.CARD_NUMBER, hasFocus) }
            expirationField.input.setOnFocusChangeListener { _, hasFocus -> onFieldFocusChange(InputField.EXPIRATION_DATE, hasFocus) }
            cvvField.input.setOnFocusChangeListener { _, hasFocus -> onFieldFocusChange(InputField.CVV, hasFocus) }
            postcodeField.input.setOnFocusChangeListener { _, hasFocus -> onFieldFocusChange(InputField.POSTCODE, hasFocus) }
        }
    }

    /**
     * setFlags only changes bits in the mask. Here the mask is FLAG_SECURE and the value has that
     * bit at 0, so only FLAG_SECURE is cleared. The activity observer added in onResume is also
     * removed here.
     */
    override fun onStop() {
        (getActivity() as FragmentActivity).lifecycle.removeObserver(this)
        // allow screenshots again
        (getActivity() as FragmentActivity).window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE.inv(),
            WindowManager.LayoutParams.FLAG_SECURE,
        )
        with(binding) {
            numberField.input.onFocusChangeListener = null
            expirationField.input.onFocusChangeListener = null
            cvvField.input.onFocusChangeListener = null
            postcodeField.input.onFocusChangeListener = null
        }
        super<BaseViewHolder>.onStop()
    }

    override fun onResume() {
        super<BaseViewHolder>.onResume()
        // FLAG_SECURE is set only while the allowScreenshots toggle is off.
        if (!FeatureToggles.get("allowScreenshots").isEnabled) {
            // block screenshots of the card data
            (getActivity() as FragmentActivity).window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE,
            )
        }
        // When the observer is added below, the registry replays events up to the activity's
        // current state. So Resumed can follow Attached at once. Adding an observer that is
        // already registered is ignored.
        // The first commit also attached here a keyboard-dismiss listener to the number field
        // (attachKeyboardDismissListener(KeyboardFocusAction(input, input))); both are lost.
        onReceive(CardEntryEvent.Attached)
        (getActivity() as FragmentActivity).lifecycle.addObserver(this)
    }

    // A child holder is also its parent's lifecycle callback: the holder's own pause and the
    // view stack's names for resume and pause stay BaseViewHolder's.
    override fun onPause() = super<BaseViewHolder>.onPause()

    override fun onResume2() = super<BaseViewHolder>.onResume2()

    override fun onPause2() = super<BaseViewHolder>.onPause2()

    /**
     * Activity-level pause, received through the observer, not the screen's own onPause.
     */
    override fun onPause(owner: LifecycleOwner) {
        onReceive(CardEntryEvent.Paused)
    }

    /**
     * Activity-level resume. It is distinct from the no-argument onResume above.
     */
    override fun onResume(owner: LifecycleOwner) {
        onReceive(CardEntryEvent.Resumed)
    }
}
