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
 * Bottom sheet asking to verify a card (BottomSheetStackDelegate shows it for Action4.VerifyPaymentMethod, which
 * ActionReducer7 makes of UiAction.VerifyPaymentMethod: a ride confirm refused with internal_3ds_required). Its content comes from the VerifyPaymentMethod
 * bottom-sheet state, and its middleware runs only while the view is resumed.
 */
class VerifyPaymentMethodSheet(
    bottomSheetContainer: ViewGroup,
    val container: ViewGroup
) : InflatedViewHolder(bottomSheetContainer, R.layout.bottomsheet_verify_payment_method),
    StateBinder {

    /**
     * Mirrors state.threeDSecure.pendingAction. While it is non-null, back press dismisses the
     * sheet.
     */
    var pendingAction: ThreeDSecureState? = null

    val formatter = PaymentLabelBuilder()

    val titleCell: Cell = view.findViewById(R.id.verify_payment_method_cell)
    val paymentIcon: PaymentSystemWithNumberView = titleCell.findViewById(R.id.lead_payment_method_icon)
    val actionButton: PAAButton = view.findViewById(R.id.verify_payment_method_sheet_action_button)

    // Looked up on every access: classes listed in genericClasses are keyed by their full type
    private val passengerV1Api: ApiService by ReadOnlyProperty<Any?, ApiService> { _, _ ->
        val type = ApiService::class
        val key = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(type)) {
            DependencyKey.ByType(typeOf<ApiService>())
        } else {
            DependencyKey.ByClass(type)
        }
        di.resolve(key).get() as ApiService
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
    val di: DiScope = requireNotNull(findDiComponent(container.context))

    init {
        setupSheetView(view)

        val verificationDataObtainer =
            ObtainVerificationDataInteractor(scope, passengerV1Api, deviceInfoProvider)
        val confirmVerificationInteractor =
            ConfirmVerificationInteractor(scope, passengerV1Api, deviceInfoProvider)

        // The first commit looked the 3-D Secure controller up here and did not use it; ThreeDSecure.Controller is in
        // no file and nothing registers one, so its lines stand as comments:
        /*
        val rootDi = SerializableTypeRegistry.component
        val controllerType = ThreeDSecure.Controller::class
        val controllerKey = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(controllerType)) {
            DependencyKey.ByType(typeOf<ThreeDSecure.Controller>())
        } else {
            DependencyKey.ByClass(controllerType)
        }
        // The controller is looked up but not used by this sheet
        rootDi.resolve(controllerKey).get() as ThreeDSecure.Controller
        */

        // The sheet's 3-D Secure state (the checkout gateway's page; the back press cancels it).
        val paymentMethodSubscriber = PaymentActionHandler(
            verificationDataObtainer,
            confirmVerificationInteractor
        ) { (it.bottomSheetState as? Action4.VerifyPaymentMethod)?.treeDSecureState }

        // The app's store (ActionDispatcher.store is App's dispatcher to it, not the store, so the cast below would fail).
        val appStore = StateBinder.DEFAULT.store
        // The subscriber is added as middleware on resume and removed and disposed on pause, so it
        // only handles actions while the sheet is visible. onDestroy does nothing.
        lifecycle.addObserver(object : BaseViewHolder.LifecycleCallbacks {
            var disposer: () -> Unit = {}

            override fun onDestroy() {}

            override fun onPause2() {
                disposer.invoke()
            }

            override fun onResume2() {
                val typedStore = appStore
                paymentMethodSubscriber.attach(typedStore)
                typedStore.middlewares.add(MiddlewareEntry(Action::class, paymentMethodSubscriber))
                disposer = {
                    typedStore.middlewares.remove(MiddlewareEntry(Action::class, paymentMethodSubscriber))
                    paymentMethodSubscriber.detach()
                }
            }
        })

        // performInit runs only when the bottom sheet state is VerifyPaymentMethod. Other states
        // are skipped.
        selectAndObserve(
            this,
            { state: AppState -> state.bottomSheetState as? Action4.VerifyPaymentMethod },
            { sheet -> sheet?.let(::performInit) }
        )
        selectAndObserve(
            this,
            { state: AppState -> (state.bottomSheetState as? Action4.VerifyPaymentMethod)?.actionButtonState },
            { style -> style?.let(::handleActionButtonStyleChange) }
        )
        selectAndObserveDiff(
            this,
            { state: AppState -> (state.bottomSheetState as? Action4.VerifyPaymentMethod)?.treeDSecureState },
            { threeDSecure -> threeDSecure }
        ) { pendingAction = it }
    }

    private fun performInit(state: Action4.VerifyPaymentMethod) {
        // Throws IllegalArgumentException when the state carries no payment method.
        val paymentMethod = requireNotNull(state.paymentMethod)
        // Throws ClassCastException unless the method maps to a card source.
        val paymentSource = PaymentMethod.PaymentMethodFactory.createFromPaymentMethod(
            context::getString,
            paymentMethod
        ) as PaymentMethod.Card

        val brand = paymentSource.brand
        val formattedNumber = PaymentSystemWithNumberView.ViewModel.Card(brand, paymentSource.number.orEmpty())

        val paymentBrand = brandName(paymentSource, context)
        titleCell.title = paymentBrand

        val subtitleNote = context.getString(R.string.verify_payment_method_bottomsheet_subtitle)
        // Grey label plus a trailing space, then the note in parentheses in red. Each popSpan
        // closes the colour pushed just before it.
        val subtitle = SpannableBuilder().also {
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

    override val state: AppState
        get() = store.state

    /**
     * Returns true, consuming the back press, only while a 3-D Secure action is pending.
     */
    override fun onBackPressed(): Boolean {
        return if (pendingAction != null) {
            onDismiss()
            true
        } else false
    }
}
