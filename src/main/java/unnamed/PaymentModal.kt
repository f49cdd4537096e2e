package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixratia.wheely.R
import kotlin.reflect.typeOf
import com.ixratia.app.obj.PaymentMethod as PaymentMethodDto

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
    private val adapter = ItemsAdapter<ChatMessageViewHolder>(true)

    /** Gives each row the same id on every render, so the diffing adapter keeps its rows. */
    private val rowIds = ItemIdAssigner()
    /**
     * Each host is given the current state cast to its own type, or null. Its factory builds the
     * modal for that state.
     */
    private val paymentMethodHost = ModalContentHost<ReceiptDestination.PaymentMethodDetails>(
        lifecycle,
        SwitchFunction7(8, modalViewContainer) as (ReceiptDestination.PaymentMethodDetails) -> ModalViewHolder,
    )
    // The invoice details modal (InvoiceDetailsModal(it, AddCardScope, modalViewContainer), the
    // first commit's PaymentMethodDetailsSheet) is lost: no file holds it, so its host (invoiceHost) waits for
    // it. The add-card modal opened with the user's phone (the add row without Google Pay, through
    // AddCardReducerHandler) is the ScreenStateHolder of ContextInvoker case 4; its scope's module (AddCardScope,
    // DispatchFunction5 case 7) is pending, so it takes the modal's component; its added card goes out as
    // AddCardAction.Submit, as a Google Pay card does (AddCardReducerHandler).
    private val itemHost = ModalContentHost<ReceiptDestination.ItemDetails>(lifecycle) {
        ScreenStateHolder(modalViewContainer, component, CardFormActions(PaymentScreenSource.Payments, { card -> AddCardAction.Submit(card) }, ReceiptAction.CloseDetails))
    }
    private val journeyHost = ModalContentHost<ReceiptDestination.JourneyReceipts>(
        lifecycle
    ) {
        JourneyReceiptsView(modalViewContainer)
    }

    // The first commit kept here an unused stateAdapter (SelfCleaningAdapter().let {
    // ModalContentHolder(it, VisibleItems(it)) }); all three are lost.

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
                // The first commit called a lost RecyclerView setup() here.
                layoutManager = LinearLayoutManager(context)
                adapter = this@PaymentModal.adapter
            }

        // The first commit set here the adapter's show/hide callbacks (ViewHolderAdapter.Callbacks:
        // showing an item dispatched ShowShadow.Payment, hiding one ShowTransition when not skipped
        // and hasMore, else ShowShadow.None) and bound AppState.showGoogleNoCurrencyBlock to
        // PaymentAction.RemoveGoogleFromPaymentMethodIfNoCurrencyFound; all these pieces are lost
        // and nothing in the build handles those actions.

        // paymentMethodsItems is ScreenMapper case 7: the user's payment methods, the picked
        // method's id, bonuses and credits (PaymentData).
        bindState(this, { ScreenMapper(7).invoke(it) as PaymentData }, ::renderPaymentWithBenefits)
        // Keyed by the state's class, so the handler is tied to subtype changes rather than field
        // changes within one subtype.
        bindDistinct(
            this,
            { it.getOrderHistoryStatus() },
            { payment -> payment?.modalState?.let { it::class } },
            { payment -> payment?.let(::handlePaymentModalStateChange) }
        )

        // The add-card middleware (AddCardReducerHandler), registered from resume to pause; the add row sends its
        // PaymentMethodAction.AddCard.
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
                        requester.detach()
                    }
                }
            }
        )
        // The rows' taps (their listener is lost, written): a card opens its details, an invoice its own, the add
        // row adds a card, the journey receipts row opens them.
        adapter.listener = { item, _ ->
            when (item) {
                is PaymentMethodItem -> dispatch(
                    if (item.paymentMethod is PaymentMethod.Invoice) ReceiptAction.OpenInvoiceDetails(item.paymentMethod.paymentMethodId)
                    else ReceiptAction.OpenPaymentMethodDetails(item.paymentMethod.paymentMethodId)
                )
                is AddCardItemDelegate -> dispatch(PaymentMethodAction.AddCard)
                is PaymentMethodJourneyReceiptsFactory -> dispatch(ReceiptAction.OpenJourneyReceipts)
                else -> Unit
            }
        }
    }

    /**
     * Written from its caller (the paymentMethodsItems binding above) and the payment rows beside
     * it: the title, one row per payment method (the picked one checked), the add-card and
     * journey-receipts rows, then the benefits: one row per bonus and the redeem-code row.
     */
    private fun renderPaymentWithBenefits(data: PaymentData) {
        val resources: (Int) -> String = context::getString
        val rows = ArrayList<ViewItem<out ChatMessageViewHolder>>()
        rows += PaymentMethodsTitleItem(rowIds.idFor("title"))
        for (method: PaymentMethodDto in data.paymentMethods) {
            val model = PaymentMethod.PaymentMethodFactory.createFromPaymentMethod(resources, method)
            rows += PaymentMethodItem(model, method.id == data.preferredPaymentMethodId, rowIds.idFor(method.id))
        }
        rows += AddCardItemDelegate()
        rows += PaymentMethodJourneyReceiptsFactory()
        for (bonus in data.bonuses) {
            rows += PromotionDiscountItem(bonus, rowIds.idFor(bonus))
        }
        rows += RedeemCodeAdapterItem(rowIds.idFor("redeem_code"))
        adapter.submit(rows)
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
        // invoiceHost (InvoiceDetails) waits for its lost modal.
        itemHost.show(modalState as? ReceiptDestination.ItemDetails)
        journeyHost.show(modalState as? ReceiptDestination.JourneyReceipts)
    }

    data object AddCardScope : Marker
}
