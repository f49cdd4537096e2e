package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ixratia.coreandroid.ui.ReduxEditText
import com.ixratia.uilib2.particles.Text
import com.ixratia.wheely.R
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.typeOf

/**
 * Screen for entering a card. It wires the store to the card, expiry, CVV and postcode inputs, and
 * starts and stops its subscriptions with the lifecycle.
 */
internal class AddCardScreen(
    override val rootView: View,
    private val binding: AddCardViewContract,
    override val component: AddCardScenario,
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
    private val analyticsPaymentSource: PaymentSource by ReadOnlyProperty<AddCardScreen, PaymentSource> { _, _ ->
        val sourceClass = PaymentSource::class
        val key = if (sourceClass in SerializableTypeRegistry.SUPPORTED_TYPES) {
            DependencyKey.ByType(typeOf<PaymentSource>())
        } else {
            DependencyKey.ByClass(sourceClass)
        }
        component.resolve(key).get() as PaymentSource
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
    private val modalContainer: ViewGroup =
        (requireActivity() as FragmentActivity).findViewById<View>(R.id.modal_view_container) as ViewGroup

    /**
     * Must be assigned before it is first read, or the access throws.
     */
    lateinit var resultCallback: LifecycleBoundCallback<ScreenResult>

    private val stateObserver = LifecycleBoundCallback<Unit>(lifecycle, StateObserverAction(1, this))
    private val onDismissCallback = LifecycleBoundCallback<Unit>(lifecycle, DismissAction(0, this))

    /**
     * The container is set up first, before anything is retained or subscribed.
     */
    init {
        setUpContainer(binding.content)

        retain(this, RetainedHolderFactory(1, this))
        val actionProcessor = retain(this, ActionProcessorProvider(this, 0)) as AddCardActionProcessor
        // The processor joins the store on resume and leaves it on stop.
        lifecycle.addCallback(StoreSubscriptionA(store, actionProcessor))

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
        lifecycle.addCallback(StoreSubscriptionB(store, processorFactory))

        lifecycle.addCallback(ActionLifecycleCallbacks(ScreenLifecycleAction(1, this)))

        val stateFactory = StoreStateFactory()
        lifecycle.addCallback(StoreSubscriptionC(store, stateFactory))

        retain(this, AddCardScreenActions(this, 1))

        // observe state changes
        observe(
            this,
            CardNumberStateSelector(0),
            CardNumberStateChangeRef(
                1, this, AddCardScreen::class.java, "handleCardNumberStateChange",
                "handleCardNumberStateChange(Lcom/ixratia/app/architecture/screens/payment/addCard/CardNumberState;)V",
                0,
            ),
        )
        observe(
            this,
            ExpirationDateStateSelector(1),
            ExpirationStateChangeRef(
                1, this, AddCardScreen::class.java, "handleCardExpirationStateChange",
                "handleCardExpirationStateChange(Lcom/ixratia/app/architecture/screens/payment/addCard/ExpirationDateState;)V",
                0,
            ),
        )
        observe(
            this,
            CvvStateSelector(2),
            CvvStateChangeRef(
                1, this, AddCardScreen::class.java, "handleCvvStateChange",
                "handleCvvStateChange(Lcom/ixratia/app/architecture/screens/payment/addCard/CvvState;)V",
                0,
            ),
        )
        observe(
            this,
            PostcodeStateSelector(0),
            PostcodeStateChangeRef(
                1, this, AddCardScreen::class.java, "handlePostcodeStateChange",
                "handlePostcodeStateChange(Lcom/ixratia/app/architecture/screens/payment/addCard/PostcodeState;)V",
                0, 0,
            ),
        )
        observe(
            this,
            PostcodeCountryStateSelector(0),
            PostcodeCountryStateChangeRef(
                1, this, AddCardScreen::class.java, "handlePostcodeCountryStateChange",
                "handlePostcodeCountryStateChange(Lcom/ixratia/app/architecture/screens/payment/addCard/PostcodeCountryState;)V",
                0, 0,
            ),
        )
        // Each observe pairs a state selector with the handler that gets that slice.
        observe(this, PostcodeErrorSelector(0), PostcodeErrorHandler(1, this))
        observe(
            this,
            FocusedFieldSelector(0),
            FocusedFieldChangeRef(
                1, this, AddCardScreen::class.java, "handleFocusedFieldChange",
                "handleFocusedFieldChange(Lcom/ixratia/app/architecture/screens/payment/addCard/InputField;)V",
                0, 0,
            ),
        )
        // Scan button state and visibility are observed together and passed to one handler.
        observeCombined(this, ScanButtonStateSelector(0), ScanButtonVisibilitySelector(0), ScanButtonHandler(0, this))
        observe(
            this,
            CountriesStateSelector(0),
            CountriesStateChangeRef(
                1, this, AddCardScreen::class.java, "handleCountriesStateChange",
                "handleCountriesStateChange(Lcom/ixratia/app/architecture/screens/payment/addCard/AddCardScreenState;)V",
                0,
            ),
        )
        observe(
            this,
            CardScanningStateSelector(1),
            CardScanningStateChangeRef(
                1, this, AddCardScreen::class.java, "handleCardScanningStateChange",
                "handleCardScanningStateChange(Lcom/ixratia/app/architecture/screens/payment/addCard/AddCardScreenState;)V",
                0,
            ),
        )
        observeCombined(this, HintVisibilitySelector(0), HintTextSelector(0), AddCardScreenActions(this, 0))
        observeCombined(this, ProgressStateSelector(1), ProgressVisibilitySelector(2), ProgressHandler(1, this))
        observeCombined(this, ButtonStateSelector(1), ButtonEnabledSelector(2), ButtonHandler(1, this))

        // One transformation instance is shared by the number and expiry fields. CVV and postcode
        // keep their default.
        val transformationMethod = ShowPasswordTransformation()
        binding.number.input.transformationMethod = transformationMethod
        binding.expiration.input.transformationMethod = transformationMethod

        // Each watcher reports the text and selection of its own field through the given action.
        binding.number.input.addWatcher(SelectionTextWatcher(binding.number.input, NumberInputAction(0, this)))
        binding.expiration.input.addWatcher(SelectionTextWatcher(binding.expiration.input, ExpirationInputAction(1, this)))
        binding.cvv.input.addWatcher(SelectionTextWatcher(binding.cvv.input, CvvInputAction(0, this)))
        binding.postcode.input.addWatcher(SelectionTextWatcher(binding.postcode.input, PostcodeInputAction(2, this)))

        binding.number.input.setOnEditorActionListener(NumberEditorActionListener(this))
        binding.expiration.input.setOnEditorActionListener(ExpirationEditorActionListener(this))
        binding.cvv.input.setOnEditorActionListener(CvvEditorActionListener(this))
        binding.postcode.input.setOnEditorActionListener(PostcodeEditorActionListener(this))

        binding.addButton.onClick(AddButtonAction(0, this))

        lifecycle.addCallback(ResultLifecycleCallbacks(ResultAction(1, this)))
    }

    override val root: View
        get() = binding.root

    override val number: InputView
        get() = binding.number

    override val expiration: InputView
        get() = binding.expiration

    override val cvv: InputView
        get() = binding.cvv

    override val scanIcon: ImageView
        get() = binding.scanIcon

    override val postcode: InputView
        get() = binding.postcode

    override val content: ViewGroup
        get() = binding.content

    override val addButton: ActionButton
        get() = binding.addButton

    override val title: Text
        get() = binding.title

    /**
     * Focus handlers are installed on every start, because onStop clears them.
     */
    override fun onStart() {
        super.onStart()
        with(binding) {
            number.input.consumeTouch(NumberFocusListener(0, this@AddCardScreen))
            expiration.input.consumeTouch(ExpirationFocusListener(this@AddCardScreen))
            cvv.input.consumeTouch(CvvFocusListener(this@AddCardScreen))
            postcode.input.consumeTouch(PostcodeFocusListener(this@AddCardScreen, 0))
        }
    }

    /**
     * setFlags only changes bits in the mask. Here the mask is FLAG_SECURE and the value has that
     * bit at 0, so only FLAG_SECURE is cleared. The activity observer added in onResume is also
     * removed here.
     */
    override fun onStop() {
        (requireActivity() as FragmentActivity).lifecycle.removeObserver(this)
        // allow screenshots again
        (requireActivity() as FragmentActivity).window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE.inv(),
            WindowManager.LayoutParams.FLAG_SECURE,
        )
        with(binding) {
            number.input.onFocusChangeListener = null
            expiration.input.onFocusChangeListener = null
            cvv.input.onFocusChangeListener = null
            postcode.input.onFocusChangeListener = null
        }
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // FLAG_SECURE is set only while the allowScreenshots toggle is off.
        if (!(FeatureToggles["allowScreenshots"] as FeatureToggle).isEnabled) {
            // block screenshots of the card data
            (requireActivity() as FragmentActivity).window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE,
            )
        }
        val input: ReduxEditText = binding.number.input
        input.attachKeyboardDismissListener(KeyboardFocusAction(input, input))
        // When the observer is added below, the registry replays events up to the activity's
        // current state. So Resumed can follow Attached at once. Adding an observer that is
        // already registered is ignored.
        dispatch(CardEntryEvent.Attached)
        (requireActivity() as FragmentActivity).lifecycle.addObserver(this)
    }

    /**
     * Activity-level pause, received through the observer, not the screen's own onPause.
     */
    override fun onPause(owner: LifecycleOwner) {
        dispatch(CardEntryEvent.Paused)
    }

    /**
     * Activity-level resume. It is distinct from the no-argument onResume above.
     */
    override fun onResume(owner: LifecycleOwner) {
        dispatch(CardEntryEvent.Resumed)
    }
}
