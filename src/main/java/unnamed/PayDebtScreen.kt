package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.CheckoutApiServiceFactory
import com.garvatro.api.CheckoutApiService
import com.garvatro.base.model.Environment
import com.ixratia.app.design.PAAButton
import com.ixratia.wheely.R
import kotlin.reflect.typeOf

/**
 * Modal screen for paying an outstanding balance; its store subscriptions are tied to the
 * lifecycle callbacks registered in init.
 */
class PayDebtScreen(
        activity: Activity,
        modalViewContainer: ViewGroup,
        container: ViewGroup
) : ModalView(container, R.string.pay_debt_screen_title, R.layout.view_pay_debt), StateBinder {

    /**
     * Keeps a GooglePayReducer registered as store middleware only between resume and pause.
     */
    class SupportStoreSubscription(
            private val store: ReduxStore<AppState, Action>,
            private val reducer: GooglePayReducer
    ) : BaseViewHolder.LifecycleCallbacks {

        /**
         * Starts as a no-op, so a pause that comes before any resume changes nothing.
         */
        private var unsubscribe: () -> Unit = {}

        override fun onResume2() {
            reducer.apply {
                attach(store)
                store.middlewares.add(MiddlewareEntry(PaymentFlowAction::class, this))
                // Captures the same reducer instance that was just registered, so removal targets
                // the entry added here.
                unsubscribe = StoreUnsubscribeAction(store, this@SupportStoreSubscription.reducer)
            }
        }

        override fun onPause2() {
            unsubscribe()
        }

        override fun onDestroy() {
        }

        class StoreUnsubscribeAction(
                private val store: ReduxStore<AppState, Action>,
                private val reducer: GooglePayReducer
        ) : () -> Unit {
            override fun invoke() {
                // Builds the entry from the same class and reducer as the one added on resume.
                store.middlewares.remove(MiddlewareEntry(PaymentFlowAction::class, reducer))
                reducer.detach()
            }
        }
    }

    /**
     * Keeps a GooglePayMiddleware registered as store middleware only between resume and pause.
     */
    class ContactSupportSubscription(
            private val store: ReduxStore<AppState, Action>,
            private val middleware: GooglePayMiddleware
    ) : BaseViewHolder.LifecycleCallbacks {

        private var unsubscribe: () -> Unit = {}

        override fun onResume2() {
            middleware.apply {
                attach(store)
                store.middlewares.add(MiddlewareEntry(CommentEffect::class, this))
                unsubscribe = ContactSupportUnsubscribeAction(store, this@ContactSupportSubscription.middleware)
            }
        }

        override fun onPause2() {
            unsubscribe()
        }

        override fun onDestroy() {
        }

        class ContactSupportUnsubscribeAction(
                private val store: ReduxStore<AppState, Action>,
                private val middleware: GooglePayMiddleware
        ) : () -> Unit {
            override fun invoke() {
                // Builds the entry from the same class and middleware as the one added on resume.
                store.middlewares.remove(MiddlewareEntry(CommentEffect::class, middleware))
                middleware.detach()
            }
        }
    }

    /**
     * Keeps the sheet's PaymentActionHandler registered as store middleware only between resume and pause, as the
     * VerifyPaymentMethodSheet keeps its own: it runs the card's 3-D Secure check that paying may ask for
     * (GooglePayReducer's VerificationResult.StartVerifyPayment). Written: the first commit's host of the handler for
     * the debt (PayDebtModal's) is lost.
     */
    internal class VerificationSubscription(
            private val store: ReduxStore<AppState, Action>,
            private val handler: PaymentActionHandler
    ) : BaseViewHolder.LifecycleCallbacks {

        private var unsubscribe: () -> Unit = {}

        override fun onResume2() {
            handler.attach(store)
            store.middlewares.add(MiddlewareEntry(Action::class, handler))
            unsubscribe = { store.middlewares.remove(MiddlewareEntry(Action::class, handler)) }
        }

        override fun onPause2() {
            unsubscribe()
        }

        override fun onDestroy() {
        }
    }

    val adapter = ItemsAdapter<ChatMessageViewHolder>(diffable = true)

    val payOutstandingButton: PAAButton = contentView.findViewById(R.id.pay_debt_pay_outstanding_balance_button)

    val contactSupportButton: View = contentView.findViewById(R.id.pay_debt_contact_support_button)

    val presenter = PassengerConverter(context, ItemIdAssigner())

    // The first commit hosted here the sheet's modal (modalController = ModalContentHost {
    // PayDebtModal(modalViewContainer, this) }); PayDebtModal is lost.

    object Key : Marker

    init {
        val root: ViewGroup = contentView.findViewById(R.id.pay_debt_root_view_group)
        val recyclerView: RecyclerView = contentView.findViewById(R.id.pay_debt_content_recycler_view)

        val checkoutApiService: CheckoutApiService = CheckoutApiServiceFactory.create(
                AppSettings.getInstance().checkoutPublicKey!!,
                Environment.PRODUCTION,
                SdkApplicationWrapper(activity.application, Sdk.CHECKOUT)
        )
        val checkoutRepository = CheckoutDependencies(scope, checkoutApiService)

        // Generic types are resolved by their full type, all others by class
        val deviceInfoType = DeviceInfoProvider::class
        val deviceInfoKey = if (DependencyRegistry.genericTypes.contains(deviceInfoType)) {
            DependencyKey.ByType(typeOf<DeviceInfoProvider>())
        } else {
            DependencyKey.ByClass(deviceInfoType)
        }
        // The unchecked cast throws ClassCastException if the resolved instance is not a
        // DeviceInfoProvider.
        val deviceInfoProvider = component.resolve(deviceInfoKey).get() as DeviceInfoProvider

        val googlePayType = GooglePayService::class
        val googlePayKey = if (DependencyRegistry.genericTypes.contains(googlePayType)) {
            DependencyKey.ByType(typeOf<GooglePayService>())
        } else {
            DependencyKey.ByClass(googlePayType)
        }
        val googlePayService = component.resolve(googlePayKey).get() as GooglePayService

        val reducer = GooglePayReducer(
                deviceInfoProvider,
                checkoutRepository,
                GooglePayGate(ComposedRepository(scope, googlePayService), this)
        )
        lifecycle.addObserver(SupportStoreSubscription(
                store = StateBinder.DEFAULT.store,
                reducer = reducer
        ))

        val apiServiceType = ApiService::class
        val apiServiceKey = if (DependencyRegistry.genericTypes.contains(apiServiceType)) {
            DependencyKey.ByType(typeOf<ApiService>())
        } else {
            DependencyKey.ByClass(apiServiceType)
        }
        val apiService = component.resolve(apiServiceKey).get() as ApiService
        val verificationHandler = PaymentActionHandler(
                ObtainVerificationDataInteractor(scope, apiService, deviceInfoProvider),
                ConfirmVerificationInteractor(scope, apiService, deviceInfoProvider)
        ) { null } // the sheet holds no ThreeDSecureState (its back press branch waits in PaymentActionHandler.2.kt)
        lifecycle.addObserver(VerificationSubscription(
                store = StateBinder.DEFAULT.store,
                handler = verificationHandler
        ))

        // The root (with the pay button) keeps above the navigation bar.
        applyInsets(root, false, true, false)

        recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            // The qualifier is required because inside run, a bare adapter is the RecyclerView's
            // own property.
            adapter = this@PayDebtScreen.adapter
        }

        // Item ids come from the presenter, so stable ids depend on its numbering: the adapter
        // reads each row's id, which the presenter's ItemIdAssigner gives (the first commit's
        // adapter.idProvider = { position -> presenter.itemId(position) }).

        contactSupportButton.setOnClickListener({ view: View ->
            showContactSupport()
        })

        bindState(this, { state: AppState -> state.payDebt }, ::render)

        // The first commit collected here the screen's one-off effects (AppState.payDebtEvents,
        // handleEffects); both are lost.

        // Throws ClassCastException unless the host activity implements NetworkClientProvider;
        // this provider comes from the activity's client, not the screen injector.
        val activityInjector = (activity as ResolverOwner).getResolver()
        val activityGooglePayType = GooglePayService::class
        val activityGooglePayKey = if (DependencyRegistry.genericTypes.contains(activityGooglePayType)) {
            DependencyKey.ByType(typeOf<GooglePayService>())
        } else {
            DependencyKey.ByClass(activityGooglePayType)
        }
        val activityGooglePayService = activityInjector.resolve(activityGooglePayKey).get() as GooglePayService

        val middleware = GooglePayMiddleware(
                paymentsStore = GooglePayController(
                        scope = scope,
                        googlePayService = activityGooglePayService
                )
        )
        lifecycle.addObserver(ContactSupportSubscription(
                store = StateBinder.DEFAULT.store,
                middleware = middleware
        ))
    }

    override val state: AppState
        get() = store.state

    override fun onShow() {
        super.onShow()
        // Dispatched on every attach, so reopening the screen refreshes it again.
        // ScreenAction.Refresh(false) is the user's refresh: the debt is the user's credit.
        dispatchAction(AccountAction.FetchUser(false))
    }

    /**
     * Written from its callers (the contact-support button): opens the support contacts for the
     * debts sheet.
     */
    private fun showContactSupport() {
        dispatch(UiAction.ContactSupport(NavigationEvent3.DebtsBottomSheet))
    }

    /**
     * Written from its caller (the payDebt binding): lists the amount owed and the methods that can
     * pay it, and gives the pay button the sheet's style. The pay button pays with the picked
     * method (the first commit's ClickAction default case, inline); GooglePayReducer takes the
     * PaymentAction2.PayDebt.
     */
    private fun render(state: PayDebtState?) {
        if (state == null) return
        adapter.submit(presenter.rows(state))
        // No style (none set yet, or the payment's end cleared it) is the normal button.
        payOutstandingButton.setButtonStyle(state.sheet.payButtonStyle ?: PAAButton.ButtonStyle.NORMAL)
        val sheet = state.sheet
        payOutstandingButton.setOnClickListener {
            // A missing picked method makes the click throw instead of dispatching a payment
            // without one.
            val token = checkNotNull(sheet.preferredPaymentId) { "Required value was null." }
            dispatch(PaymentAction2.PayDebt(token, sheet.dispatchAfterSuccess))
        }
    }

}
