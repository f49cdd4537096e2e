package unnamed

import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import com.ixratia.app.design.PAAButton
import com.ixratia.app.ui.widget.PaymentSystemWithNumberView
import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.typeOf

/**
 * Bottom sheet asking to verify a card. Its content comes from the VerifyPaymentMethod
 * bottom-sheet state, and its middleware runs only while the view is resumed.
 */
class VerifyPaymentMethodSheet(
    bottomSheetContainer: ViewGroup,
    val container: ViewGroup
) : InflatedViewHolder(bottomSheetContainer, R.layout.bottomsheet_verify_payment_method),
    ActionDispatcher,
    DiAware {

    /**
     * Mirrors state.threeDSecure.pendingAction. While it is non-null, back press dismisses the
     * sheet.
     */
    var pendingAction: ContentItem<ThreeDSecureState>? = null

    val formatter = PaymentLabelBuilder()

    val titleCell: Cell = view.findViewById(R.id.verify_payment_method_cell)
    val paymentIcon: PaymentSystemWithNumberView = titleCell.findViewById(R.id.lead_payment_method_icon)
    val actionButton: PAAButton = view.findViewById(R.id.verify_payment_method_sheet_action_button)

    // Looked up on every access: classes listed in genericClasses are keyed by their full type
    private val passengerV1Api: PassengerV1Api by ReadOnlyProperty<Any?, PassengerV1Api> { _, _ ->
        val type = PassengerV1Api::class
        val key = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(type)) {
            DependencyKey.ByType(typeOf<PassengerV1Api>())
        } else {
            DependencyKey.ByClass(type)
        }
        di.resolve(key).get() as PassengerV1Api
    }

    /**
     * Resolved the same way as passengerV1Api, again on every access.
     */
    private val deviceInfoProvider: DeviceInfoProvider by ReadOnlyProperty<Any?, DeviceInfoProvider> { _, _ ->
        val type = DeviceInfoProvider::class
        val key = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(type)) {
            DependencyKey.ByType(typeOf<DeviceInfoProvider>())
        } else {
            DependencyKey.ByClass(type)
        }
        di.resolve(key).get() as DeviceInfoProvider
    }

    /**
     * Must stay declared before the init block, because the delegated properties read di when
     * accessed and init accesses them.
     */
    override val di: DiContainer = diOf(container.context)

    init {
        setupSheetView(view)

        val verificationDataObtainer =
            VerificationDataObtainer(scope, passengerV1Api, deviceInfoProvider)
        val confirmVerificationInteractor =
            ConfirmVerificationInteractor(scope, passengerV1Api, deviceInfoProvider)

        val rootDi = SerializableTypeRegistry.component
        val controllerType = ThreeDSecure.Controller::class
        val controllerKey = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(controllerType)) {
            DependencyKey.ByType(typeOf<ThreeDSecure.Controller>())
        } else {
            DependencyKey.ByClass(controllerType)
        }
        // The controller is looked up but not used by this sheet
        rootDi.resolve(controllerKey).get() as ThreeDSecure.Controller

        val paymentMethodSubscriber = PaymentMethodSubscriber(
            verificationDataObtainer,
            confirmVerificationInteractor
        ) { context }

        val appStore = ActionDispatcher.store
        // The subscriber is added as middleware on resume and removed and disposed on pause, so it
        // only handles actions while the sheet is visible. onDestroy does nothing.
        viewLifecycle.addObserver(object : LifecycleHolder.ViewHolderLifecycle {
            var disposer: () -> Unit = {}

            override fun onDestroy() {}

            override fun onPause2() {
                disposer.invoke()
            }

            override fun onResume2() {
                val typedStore = appStore as ReduxStore<AppState, Action>
                paymentMethodSubscriber.store = typedStore
                typedStore.middlewares.add(MiddlewareEntry(PassengerOrdersPresenter::class, paymentMethodSubscriber))
                disposer = {
                    appStore.middlewares.remove(MiddlewareEntry(PassengerOrdersPresenter::class, paymentMethodSubscriber))
                    paymentMethodSubscriber.dispose()
                }
            }
        })

        // performInit runs only when the bottom sheet state is VerifyPaymentMethod. Other states
        // are skipped.
        observeNotNull(
            this,
            { state: AppState -> state.bottomSheet as? BottomSheetState.VerifyPaymentMethod },
            ::performInit
        )
        selectAndObserve(
            this,
            { state: AppState -> state.verifyPaymentMethodButtonStyle },
            ::handleActionButtonStyleChange
        )
        selectAndObserveDiff(
            this,
            { state: AppState -> state.threeDSecure },
            { threeDSecure -> threeDSecure.pendingAction }
        ) { pendingAction = it }
    }

    private fun performInit(state: BottomSheetState.VerifyPaymentMethod) {
        // Throws IllegalArgumentException when the state carries no payment method.
        val paymentMethod = requireNotNull(state.paymentMethod)
        // Throws ClassCastException unless the method maps to a card source.
        val paymentSource = PaymentSource.createFromOrderPaymentMethod(
            context::getString,
            paymentMethod
        ) as PaymentSource.Card

        val brand = paymentSource.brand
        val formattedNumber = PaymentSystemWithNumberView.ViewModel.WithNumber(brand, paymentSource.number)

        val paymentBrand = brandTitle(brand)
        titleCell.setTitle(paymentBrand)

        val subtitleNote = context.getString(R.string.verify_payment_method_bottomsheet_subtitle)
        // Grey label plus a trailing space, then the note in parentheses in red. Each popSpan
        // closes the colour pushed just before it.
        val subtitle = SpanBuilder().also {
            it.pushSpan(ForegroundColorSpan(context.getColor(R.color.grey_450)))
            it.append(formatter.buildPaymentLabel(context::getString, paymentMethod))
            it.appendSpace()
            it.popSpan()
            it.pushSpan(ForegroundColorSpan(context.getColor(R.color.light_red)))
            it.append("($subtitleNote)")
            it.popSpan()
        }

        titleCell.setSubtitle(subtitle.build())

        paymentIcon.setViewModel(formattedNumber)

        // Replaced on each emission, so a click always uses the latest method and state.
        actionButton.setOnClickListener(
            VerifyPaymentMethodClickListener(this, paymentMethod, state)
        )
    }

    private fun handleActionButtonStyleChange(buttonStyle: PAAButton.ButtonStyle) {
        actionButton.setButtonStyle(buttonStyle)
    }

    override val state: State2
        get() = store.state

    /**
     * Returns true, consuming the back press, only while a 3-D Secure action is pending.
     */
    override fun onBackPressed(): Boolean {
        return if (pendingAction != null) {
            onDismiss(InitFlag)
            true
        } else false
    }
}
