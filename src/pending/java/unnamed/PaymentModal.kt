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
    private val paymentMethodHost = ModalContentHost<PaymentModalState.PaymentMethodDetails>(
        lifecycle
    ) {
        PaymentMethodDetailsModal(it, AddCardScope, modalViewContainer)
    }
    private val invoiceHost = ModalContentHost<PaymentModalState.InvoiceDetails>(
        lifecycle
    ) {
        InvoiceDetailsModal(it, AddCardScope, modalViewContainer)
    }
    private val itemHost = ModalContentHost<PaymentModalState.ItemDetails>(
        lifecycle
    ) {
        ItemDetailsModal(it, modalViewContainer, component = component)
    }
    private val journeyHost = ModalContentHost<PaymentModalState.JourneyReceipts>(
        lifecycle
    ) {
        JourneyReceiptsModal(it, modalViewContainer)
    }

    private val stateAdapter = SelfCleaningAdapter().let { ModalContentHolder(it, VisibleItems(it)) }

    override val state: State
        get() = store.state

    init {
        toolbar.apply {
            setNavigationIcon(context.getDrawableCompat(R.drawable.x_thin_m))
            setOnNavigationIconClick { finish() }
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
        collectState({ it.showGoogleNoCurrencyBlock }) {
            if (it) {
                dispatch(PaymentAction.RemoveGoogleFromPaymentMethodIfNoCurrencyFound)
            }
        }
        bindState({ it.paymentMethodsItems }, ::renderPaymentWithBenefits)
        // Keyed by the state's class, so the handler is tied to subtype changes rather than field
        // changes within one subtype.
        bindDistinct(
            state = { it.paymentModalState },
            mapper = { modalState -> modalState::class },
            block = ::handlePaymentModalStateChange
        )

        // Generic registrations are looked up by their full type, all others by class.
        val preferencesClass = AppPreferences::class
        val preferencesKey = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(preferencesClass)) {
            DependencyKey.ByType(typeOf<AppPreferences>())
        } else {
            DependencyKey.ByClass(preferencesClass)
        }
        val preferences = component.resolve(preferencesKey).get()
        val gatewayClass = UniversalGateway::class
        val gatewayKey = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(gatewayClass)) {
            DependencyKey.ByType(typeOf<UniversalGateway>())
        } else {
            DependencyKey.ByClass(gatewayClass)
        }
        // Throws ClassCastException if the resolved instance is not a UniversalGateway.
        val universalGateway = component.resolve(gatewayKey).get() as UniversalGateway
        val requester = GoogleActivityResultRequester(preferences as AppPreferences, universalGateway)

        val store = StateBinder.DEFAULT.build()
        lifecycle.addObserver(
            object : BaseViewHolder.LifecycleCallbacks {
                // Starts as a no-op, so removeListener before addListener does nothing.
                var unsubscribe: () -> Unit = {}

                override fun onDispose() {}

                override fun removeListener() = unsubscribe()

                // Attaches the requester and registers its middleware. Removal builds a new entry
                // with the same class and requester, then detaches the requester.
                override fun addListener() {
                    requester.setStore(store)
                    store.middlewares.add(MiddlewareEntry(RequestGoogleDataMiddleware::class, requester))
                    unsubscribe = {
                        store.middlewares.remove(MiddlewareEntry(RequestGoogleDataMiddleware::class, requester))
                        requester.detach()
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
        val modalState = payment.state
        paymentMethodHost.update(modalState as? PaymentModalState.PaymentMethodDetails)
        invoiceHost.update(modalState as? PaymentModalState.InvoiceDetails)
        itemHost.update(modalState as? PaymentModalState.ItemDetails)
        journeyHost.update(modalState as? PaymentModalState.JourneyReceipts)
    }

    data object AddCardScope : Marker
}
