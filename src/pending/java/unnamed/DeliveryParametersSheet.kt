// Pending: nothing in the build opens it. It opens on CheckoutEvent.OpenParameters, which only the pending DeliveryView
// sends (ClickHandler case for its parameters cell), over the delivery step no file creates (see DeliveryView). Names
// in no file: DeliveryStateSinkFactory, RideStateSinkFactory, OrderPaymentMethod, Card2/Diners, setupSheetView,
// viewHost, stateStore, ConfigurationLocale; the uilib2 cells' setSubtitle/setTitle/setShowDetail/... setters (the
// build's cells take other members); ExtendedUserActionHandler is pending.
package unnamed

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.ixratia.app.obj.FareDetail
import com.ixratia.app.obj.OrderPaymentMethod
import com.ixratia.uilib2.atoms.Spacer
import com.ixratia.uilib2.components.BigButton
import com.ixratia.uilib2.components.MediumCell
import com.ixratia.uilib2.components.NavigationBar
import com.ixratia.uilib2.components.PaymentCell
import com.ixratia.uilib2.components.SmallCell
import com.ixratia.wheely.R
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.typeOf
import kotlin.time.toJavaDuration

/**
 * Inflates the delivery parameters layout into the container and redraws its cells from the
 * delivery slice of AppState on every change. As a ComponentHolder, it resolves its dependencies
 * from the given NetworkClient.
 */
class DeliveryParametersSheet(
    activity: FragmentActivity,
    modalViewContainer: ViewGroup,
    container: ViewGroup,
    private val rideContext: RideContext,
    override val component: NetworkClient

) : InflatedViewHolder(container, R.layout.view_delivery_parameters_bottomsheet_modal),
    StateBinder,
    ComponentHolder {

    object Tag : Marker
    /**
     * These initializers run after the superclass constructor has set view, in declaration order.
     * An id missing from the layout fails construction on the non-null property type.
     */
    private val navigationBar: NavigationBar = view.findViewById(R.id.delivery_parameters_navigation_bar)
    private val deliverToCell: MediumCell = view.findViewById(R.id.delivery_parameters_deliver_to)
    private val whenCell: MediumCell = view.findViewById(R.id.delivery_parameters_when)
    private val recipientCell: MediumCell = view.findViewById(R.id.delivery_parameters_recipient)
    private val instructionsCell: MediumCell = view.findViewById(R.id.delivery_parameters_instructions)
    private val fareDetailsContainer: LinearLayout = view.findViewById(R.id.delivery_parameters_fare_details_container)
    private val paymentSelector: PaymentCell = view.findViewById(R.id.delivery_parameters_payment_selector)
    private val confirmButton: BigButton = view.findViewById(R.id.delivery_parameters_confirm_button)

    // Resolved lazily from the component on every access
    private val siteFormatter: SiteFormatter by ReadOnlyProperty<Any, SiteFormatter> { _, _ ->
        val formatterClass = SiteFormatter::class
        // Classes listed in DependencyKeys.genericClasses are keyed by full type, others by
        // KClass. The provided object is cast with as, so an object of another type throws
        // ClassCastException.
        val key = if (formatterClass in DependencyKeys.genericClasses) {
            DependencyKey.ByType(typeOf<SiteFormatter>())
        } else {
            DependencyKey.ByClass(formatterClass)
        }
        component.provider(key).get() as SiteFormatter
    }

    /**
     * Built once from the locale and context at construction, so this instance keeps that locale.
     */
    private val fareFormatter = FareFormatter(
        context.resources.configuration.ConfigurationLocale(),
        context
    )

    private val deliveryStateSink = ModalContentHost(
        viewHost,
        DeliveryStateSinkFactory(activity, modalViewContainer, this)
    )
    private val rideStateSink = ModalContentHost(
        viewHost,
        RideStateSinkFactory(modalViewContainer, this)
    )

    /**
     * Properties above are initialized before this block, so the views and the component are ready
     * here.
     */
    init {
        setupSheetView(view)
        navigationBar.setLeftActionClickListener { onBackClicked() }

        // Uses the same key choice as siteFormatter, but the preferences are resolved only once,
        // when the sheet is built.
        val preferencesClass = AppPreferences::class
        val preferencesKey = if (preferencesClass in DependencyKeys.genericClasses) {
            DependencyKey.ByType(typeOf<AppPreferences>())
        } else {
            DependencyKey.ByClass(preferencesClass)
        }
        val userActionHandler = ExtendedUserActionHandler(component.provider(preferencesKey).get() as AppPreferences)
        // The subscription ties the handler to the store only between resume and pause of
        // viewHost.
        viewHost.addLifecycleCallbacks(
            StoreSubscription(StateBinder.store, userActionHandler)
        )
        // Any delivery change redraws the whole sheet. A second binding passes a selector that
        // narrows delivery to its fare and hands the fare to onFareChanged.
        bindState(this, { it.delivery }, ::onStateChange)
        bindDistinct(
            this,
            { state -> state.delivery },
            { delivery -> delivery.fare },
            { delivery -> onFareChanged(delivery.fare) }
        )

        deliverToCell.setOnClickListener { onDeliverToClicked() }
        confirmButton.setOnClickListener { onConfirmClicked() }
        paymentSelector.setOnClickListener { onPaymentClicked() }
    }

    /**
     * Read from stateStore on each access rather than cached.
     */
    override val state: AppState
        get() = stateStore.state

    private fun onBackClicked() {
    }

    private fun onDeliverToClicked() {
    }

    private fun onConfirmClicked() {
    }

    private fun onPaymentClicked() {
    }

    private fun onFareChanged(fare: Fare?) {
    }

    private fun onEditRecipientClicked(state: DeliveryState) {
    }

    private fun onAddRecipientClicked() {
    }

    private fun onInstructionsClicked(state: DeliveryState) {
    }

    /**
     * Sets every cell and listener on each call, so each call replaces the listeners left by the
     * previous state.
     */
    private fun onStateChange(state: DeliveryState) {
        navigationBar.setShowAccessory(state.isLoading)

        val deliverTo = state.deliverTo
        // Shows the site name when present and not blank, otherwise the address. A name of "  "
        // falls back to the address, and a null deliverTo clears the subtitle.
        deliverToCell.setSubtitle(deliverTo?.let { site ->
            siteFormatter.formatName(site)?.takeUnless { it.isBlank() } ?: siteFormatter.formatAddress(site)
        })
        // The elvis covers the whole let expression. The single-time format is used when timeRange
        // is null and also when formatRange returns null.
        val timeText: String? = state.timeRange?.let { timeRange ->
            TimeFormatter.formatRange(whenCell.context, state.time.toLocalDateTime(), timeRange.toJavaDuration())
        } ?: TimeFormatter.format(whenCell.context, state.time.toLocalDateTime())
        whenCell.setSubtitle(timeText)
        // Tapping the time cell runs the same handler as the back action.
        whenCell.setOnClickListener { onBackClicked() }

        val recipient = state.recipient
        // The edit listener captures this call's state snapshot. The add listener takes none,
        // since there is no recipient.
        if (recipient != null) {
            recipientCell.setSubtitle(recipient.name)
            recipientCell.setOnClickListener { onEditRecipientClicked(state) }
        } else {
            recipientCell.setSubtitle(null)
            recipientCell.setOnClickListener { onAddRecipientClicked() }
        }

        instructionsCell.setSubtitle(state.deliveryNotes)
        // Captures the state from this call, which the next state change replaces.
        instructionsCell.setOnClickListener { onInstructionsClicked(state) }

        // Rows are rebuilt on every state change. Without this clear, each update would append a
        // duplicate set of rows.
        fareDetailsContainer.removeAllViews()
        val fareDetails: List<FareDetail>? = state.fareDetails
        fareDetails?.forEach { fareDetail ->
            val amount = fareFormatter.formatDiscounted(fareDetail.fare, false)
            val fareChunk = if (fareDetail.is_discount) {
                "-$amount"
            } else {
                amount
            }
            val text = fareDetail.text
            val cell = SmallCell(context)
            cell.setTitle(text)
            cell.setShowDetail(true)
            cell.setDetail(fareChunk)
            cell.setShowSeparator(false)
            fareDetailsContainer.addView(cell)
        }
        // The spacer follows the rows only when there is at least one row, so a null or empty list
        // leaves the container empty.
        if (!fareDetails.isNullOrEmpty()) {
            val spacer = Spacer(fareDetailsContainer.context).apply {
                setSize(Spacer.Size.XS)
            }
            fareDetailsContainer.addView(spacer)
        }

        val payment: OrderPaymentMethod? = state.payment
        // Detail, payment icon and right icon are shown or hidden together, depending on whether a
        // payment is chosen.
        val isPaymentSelected = payment != null
        paymentSelector.setShowDetail(isPaymentSelected)
        paymentSelector.setShowPaymentIcon(isPaymentSelected)
        paymentSelector.setShowRightIcon(isPaymentSelected)
        if (payment != null) {
            val displayPayment = PaymentMethod.createFromOrderPaymentMethod(paymentSelector.context::getString, payment)
            paymentSelector.title = displayPayment.displayText(paymentSelector.context)
            paymentSelector.setRightIcon(paymentSelector.context.getDrawableOrThrow(R.drawable.arrow_chevron_right_thin_s))
            // Visa and every CardBrand.Other share the Visa icon. GuestJourney and
            // UnknownPaymentMethod share the unknown icon, the same one used for
            // CardBrand.Unknown.
            val icon = when(displayPayment) {
                is PaymentMethod.Card2 -> when(displayPayment.brand) {
                    CardBrand.Amex -> R.drawable.ic_payment_system_amex_s
                    CardBrand.Diners -> R.drawable.ic_payment_system_diners_s
                    CardBrand.Mastercard -> R.drawable.ic_payment_system_mastecard_s
                    CardBrand.Mir -> R.drawable.ic_payment_system_mir_s
                    CardBrand.Unknown -> R.drawable.ic_payment_system_unknown_s
                    CardBrand.Visa, is CardBrand.Other -> R.drawable.ic_payment_system_visa_s
                }
                is PaymentMethod.Invoice -> R.drawable.ic_payment_system_corporate_account_s
                is PaymentMethod.GuestJourney,
                is PaymentMethod.UnknownPaymentMethod -> R.drawable.ic_payment_system_unknown_s
                is PaymentMethod.GooglePay -> R.drawable.ic_payment_system_google_pay_s
                is PaymentMethod.ApplePay -> R.drawable.ic_payment_system_apple_pay_s
            }
            paymentSelector.setPaymentIcon(paymentSelector.context.getDrawableOrThrow(icon))
        } else {
            // With no payment, a prompt title and an up/down arrow replace the method text and
            // chevron.
            paymentSelector.title = paymentSelector.context.getString(R.string.delivery_payment_selector_select_text)
            paymentSelector.setRightIcon(paymentSelector.context.getDrawableOrThrow(R.drawable.arrow_disclosure_up_down_s))
        }

        confirmButton.title = state.confirmButtonText
        // Needs both a destination and a finished load. For example, a set deliverTo while
        // isLoading is true still disables the button.
        confirmButton.isEnabled = deliverTo != null && !state.isLoading
    }

    /**
     * On resume, attaches the handler to the store and registers it as middleware for
     * AddCardSuccess. On pause, the stored unsubscriber removes that entry and calls start on the
     * handler.
     */
    private class StoreSubscription(
        private val store: Store<AppState, IAction>,
        private val userActionHandler: ExtendedUserActionHandler
    ) : BaseViewHolder.LifecycleCallbacks {
        /**
         * Starts as a no-op, so a pause before any resume changes nothing. Each resume replaces it
         * with a fresh UnsubscribeAction.
         */
        private var unsubscriber: () -> Unit = {}

        override fun onResume2() {
            val store = store
            userActionHandler.attach(store)
            // The entry is keyed by action class and handler. The pair is later removed by value,
            // which works because Pair compares its components.
            store.middlewares.add(Pair(DeliveryAction.AddCardSuccess::class, userActionHandler))
            unsubscriber = UnsubscribeAction(store, userActionHandler)
        }

        override fun onPause2() {
            unsubscriber()
        }

        override fun onDestroy() {

        }

        /**
         * A function object that captures the store and handler from the resume that created it.
         * It removes the middleware pair before calling start on the handler.
         */
        private class UnsubscribeAction(
            private val store: Store<AppState, IAction>,
            private val userActionHandler: ExtendedUserActionHandler
        ) : () -> Unit {
            override fun invoke() {
                store.middlewares.remove(Pair(DeliveryAction.AddCardSuccess::class, userActionHandler))
                userActionHandler.start()
            }
        }
    }
}
