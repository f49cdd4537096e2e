package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixratia.wheely.R
import kotlin.reflect.typeOf

/**
 * Payment modal screen. It lists payment methods and opens a detail modal for each
 * PaymentModalState subtype.
 */
class PaymentModal(
    modalViewContainer: ViewGroup,
    override val component: Resolver
) : ModalView(
    modalViewContainer,
    R.string.drawer_section_payment,
    R.layout.view_payment
), StateBinder {

    /**
     * Items are rendered through renderPaymentWithBenefits whenever paymentMethodsItems changes.
     */
    private val adapter = ViewHolderAdapter<AdapterItem>(true)
    /**
     * Each host is given the current state cast to its own type, or null. Its factory builds the
     * modal for that state.
     */
    private val paymentMethodHost = ModalContentHost<ReceiptDestination.PaymentMethodDetails>(
        lifecycle
    ) {
        CardDetailsScreen(modalViewContainer)
    }
    private val invoiceHost = ModalContentHost<ReceiptDestination.InvoiceDetails>(
        lifecycle
    ) {
        InvoiceDetailsModal(it, AddCardScope, modalViewContainer)
    }
    private val itemHost = ModalContentHost<ReceiptDestination.ItemDetails>(
        lifecycle
    ) {
        ItemDetailsModal(it, modalViewContainer, component = component)
    }
    private val journeyHost = ModalContentHost<ReceiptDestination.JourneyReceipts>(
        lifecycle
    ) {
        JourneyReceiptsView(modalViewContainer)
    }

    private val stateAdapter = SelfCleaningAdapter().let { ModalContentHolder(it, VisibleItems(it)) }

    override val state: AppState
        get() = store.state

    init {
        toolbar.apply {
            navigationIcon = context.getDrawableCompat(R.drawable.x_thin_m)
            setOnNavigationIconClick { handleBackPress() }
        }

        contentView
            .findViewById<RecyclerView>(R.id.payment_recyclerview)
            .apply {
                setup()
                layoutManager = LinearLayoutManager(context)
                adapter = this@PaymentModal.adapter
            }

        // Shadow feedback: showing an item shows the payment shadow. Hiding one starts a
        // transition only when it was not skipped and more content remains.
        adapter.callbacks = object : ViewHolderAdapter.Callbacks {
            override fun onShow(source: ViewHolder) = dispatch(ShowShadow.Payment)

            override fun onHide(source: ViewHolder, skip: Boolean) = dispatch(
                if (!skip && hasMore) ShowTransition
                else ShowShadow.None
            )
        }

        // Only a true value dispatches the removal; false does nothing.
        bindState(this, { it.showGoogleNoCurrencyBlock }) {
            if (it) {
                dispatch(PaymentAction.RemoveGoogleFromPaymentMethodIfNoCurrencyFound)
            }
        }
        bindState(this, { it.paymentMethodsItems }, ::renderPaymentWithBenefits)
        // Keyed by the state's class, so the handler is tied to subtype changes rather than field
        // changes within one subtype.
        bindDistinct(
            this,
            { it.getOrderHistoryStatus() },
            { payment -> payment?.modalState?.let { it::class } },
            { payment -> payment?.let(::handlePaymentModalStateChange) }
        )

        // Generic registrations are looked up by their full type, all others by class.
        val preferencesClass = AppPreferences::class
        val preferencesKey = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(preferencesClass)) {
            DependencyKey.ByType(typeOf<AppPreferences>())
        } else {
            DependencyKey.ByClass(preferencesClass)
        }
        val preferences = component.resolve(preferencesKey).get()
        val gatewayClass = GooglePayGate::class
        val gatewayKey = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(gatewayClass)) {
            DependencyKey.ByType(typeOf<GooglePayGate>())
        } else {
            DependencyKey.ByClass(gatewayClass)
        }
        // Throws ClassCastException if the resolved instance is not a GooglePayGate.
        val universalGateway = component.resolve(gatewayKey).get() as GooglePayGate
        val requester = AddCardReducerHandler(preferences as AppPreferences, universalGateway)

        val store = StateBinder.DEFAULT.store
        lifecycle.addObserver(
            object : BaseViewHolder.LifecycleCallbacks {
                // Starts as a no-op, so removeListener before addListener does nothing.
                var unsubscribe: () -> Unit = {}

                override fun onDestroy() {}

                override fun onPause2() = unsubscribe()

                // Attaches the requester and registers its middleware. Removal builds a new entry
                // with the same class and requester, then detaches the requester.
                override fun onResume2() {
                    requester.attach(store)
                    store.middlewares.add(MiddlewareEntry(HandledMarker::class, requester))
                    unsubscribe = {
                        store.middlewares.remove(MiddlewareEntry(HandledMarker::class, requester))
                        requester.start()
                    }
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the user every time the modal resumes, not just on first show.
        dispatch(AccountAction.FetchUser(false))
    }

    /**
     * At most one cast succeeds, so one host gets a state and every other host gets null.
     */
    fun handlePaymentModalStateChange(payment: ScreenState5.Payment) {
        val modalState = payment.modalState
        paymentMethodHost.show(modalState as? ReceiptDestination.PaymentMethodDetails)
        invoiceHost.show(modalState as? ReceiptDestination.InvoiceDetails)
        itemHost.show(modalState as? ReceiptDestination.ItemDetails)
        journeyHost.show(modalState as? ReceiptDestination.JourneyReceipts)
    }

    data object AddCardScope : Marker
}
