/*
 * A modal screen that shows one payment card's details and actions, drawn from the app store's
 * state. The constructor finds its cells once, hides the business-account views, then binds two
 * selectors on AppState. businessAccountOffered toggles those views, and cardDetailsOf feeds
 * render with the user, the card modal and the picked method's id. render redraws the cells and
 * rewires their click listeners for the shown card; if the user no longer has that card, it
 * dispatches a dismiss instead.
 */
package unnamed

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.ixratia.app.design.FooterSectionHelper
import com.ixratia.app.obj.PaymentMethod
import com.ixratia.app.obj.User2
import com.ixratia.app.ui.widget.PaymentSystemWithNumberView
import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R

class CardDetailsScreen(container: ViewGroup) : ModalView(container,
        R.string.card_details_title, R.layout.view_payment_method_details), StateBinder {

    /**
     * Found once in the modal's inflated layout and reused by every render.
     */
    private val paymentSystemView: PaymentSystemWithNumberView = view.findViewById(R.id.payment_system_with_number)
    private val cardBrandCell: Cell = view.findViewById(R.id.card_brand_cell)
    private val useForPaymentCell: Cell = view.findViewById(R.id.use_for_payment_cell)
    private val personalTypeCell: Cell = view.findViewById(R.id.personal_type_cell)
    private val corporateTypeCell: Cell = view.findViewById(R.id.corporate_type_cell)
    private val deleteCell: Cell = view.findViewById(R.id.delete_cell)
    private val businessAccountCell: Cell = view.findViewById(R.id.business_account)
    private val businessAccountDescription: FooterSectionHelper = view.findViewById(R.id.business_account_description)

    init {
        // Both business-account views start hidden; they show for a corporate card while the user
        // has no invoice method.
        businessAccountCell.isVisible = false
        businessAccountDescription.isVisible = false

        businessAccountCell.setOnClickListener(ClickDispatcher9(2, this))

        view.consumeTouch()
        toolbar.consumeTouch()

        cardBrandCell.setContentStartMargin(0)

        // The cell and its footer always share one visibility, taken from businessAccountOffered.
        bindState(this, ::businessAccountOffered) {
            businessAccountCell.isVisible = it
            businessAccountDescription.isVisible = it
        }

        // Redraws for the user, the card the modal was opened for and the method picked for rides.
        bindState(this, ::cardDetailsOf) { it?.let { (user, details, defaultId) -> render(user, details, defaultId) } }
    }

    /** The user, the card modal and the picked method's id (null while none is picked), or null while the user or modal is missing. */
    private fun cardDetailsOf(state: AppState): Triple<User2, ReceiptDestination.PaymentMethodDetails, String?>? {
        val orderDetails = state.getOrderDetails()
        // A modal of any other kind casts to null, so the selector yields null and render is not
        // called.
        val details = state.getOrderHistoryStatus()?.modalState as? ReceiptDestination.PaymentMethodDetails
        val user = orderDetails?.user
        // This may be null even when the user and the modal exist; the triple still forms, and
        // render then compares the card's id with null.
        val defaultId = orderDetails?.selectedPaymentMethodId
        return if (user != null && details != null) Triple(user, details, defaultId) else null
    }

    /** True only when the card shown is the user's, corporate, and the user has no invoice method. */
    private fun businessAccountOffered(state: AppState): Boolean {
        val details = state.getOrderHistoryStatus()?.modalState as? ReceiptDestination.PaymentMethodDetails
        val user = state.getOrderDetails()?.user
        // The == true check turns a null user or a null method list into false, so in that case no
        // invoice is assumed.
        val hasInvoice = user?.payment_methods?.any { it.isInvoice() } == true
        val paymentMethod = details?.paymentMethodId?.let { user?.findPaymentMethodById(it) }
        // Example: for a corporate card whose user already has an invoice method, hasInvoice is
        // true and the result is false.
        return paymentMethod != null && paymentMethod.isCorporate() && !hasInvoice
    }

    private fun render(user: User2, details: ReceiptDestination.PaymentMethodDetails, defaultPaymentMethodId: String?) {
        val paymentMethod = user.findPaymentMethodById(details.paymentMethodId)
        if (paymentMethod == null) {
            // The card is no longer the user's (deleted): the modal closes.
            dispatchAction(CardDetailsAction.Dismiss)
            // Returning here leaves every cell untouched for a card that is gone.
            return
        }
        val card = parseCard(paymentMethod)
        val cardModel = PaymentSystemWithNumberView.ViewModel.Card(card.brand, card.number)
        // orEmpty gives a blank title when the brand has no display name.
        val brandTitle = CardBrands.displayName(cardModel.cardBrand).orEmpty()
        // Example: with defaultPaymentMethodId null, isDefault is false for any card that has a
        // non-null id.
        val isDefault = paymentMethod.id == defaultPaymentMethodId
        val paymentLabel = buildPaymentLabel(context::getString, paymentMethod)
        val corporate = paymentMethod.isCorporate()
        val personal = !corporate

        paymentSystemView.setViewModel(cardModel)
        cardBrandCell.title = brandTitle
        cardBrandCell.setSubtitle(paymentLabel)

        val notDefault = !isDefault
        // The current default can't be chosen again, so it is disabled, greyed, titled as selected
        // and has no trailing content; any other card gets the opposite.
        useForPaymentCell.isEnabled = notDefault
        useForPaymentCell.title = context.getString(
            if (isDefault) R.string.payment_method_details_selected_as_default
            else R.string.payment_method_details_set_as_default
        )
        useForPaymentCell.setTitleTextColorRes(if (isDefault) R.color.grey_400 else R.color.black)
        useForPaymentCell.setTrailingContentVisibility(notDefault)
        // Listeners are replaced on every render, so they always carry the latest details.
        useForPaymentCell.setOnClickListener(ActionClickListener4(this, details, 2))

        // Exactly one of the personal and corporate cells shows its trailing content, marking the
        // card's current ownership.
        personalTypeCell.setTrailingContentVisibility(personal)
        personalTypeCell.setOnClickListener(ClickHandler10(this, details, 3))
        corporateTypeCell.setTrailingContentVisibility(corporate)
        // This lambda captures paymentMethod from this render and dispatches an update to
        // OWNERSHIP_TYPE_CORPORATE for that id.
        corporateTypeCell.setOnClickListener {
            dispatch(AccountAction.UpdateCardOwnership(paymentMethod.id, PaymentMethod.OWNERSHIP_TYPE_CORPORATE))
        }
        deleteCell.setOnClickListener(ActionClickListener2(this, 3, paymentMethod))
    }

    /**
     * Read from the store on each access, so the binders always see its current state.
     */
    override val state: AppState
        get() = store.state
}
