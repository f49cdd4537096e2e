package unnamed

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.ixratia.app.design.FooterSectionHelper
import com.ixratia.app.ui.widget.PaymentSystemWithNumberView
import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R

class CardDetailsScreen(container: ViewGroup) : ModalView(container,
        R.string.card_details_title, R.layout.view_payment_method_details), StateBinder {

    private val paymentSystemView: PaymentSystemWithNumberView = view.findViewById(R.id.payment_system_with_number)
    private val cardBrandCell: Cell = view.findViewById(R.id.card_brand_cell)
    private val useForPaymentCell: Cell = view.findViewById(R.id.use_for_payment_cell)
    private val personalTypeCell: Cell = view.findViewById(R.id.personal_type_cell)
    private val corporateTypeCell: Cell = view.findViewById(R.id.corporate_type_cell)
    private val deleteCell: Cell = view.findViewById(R.id.delete_cell)
    private val businessAccountCell: Cell = view.findViewById(R.id.business_account)
    private val businessAccountDescription: FooterSectionHelper = view.findViewById(R.id.business_account_description)

    private val helper = PaymentLabelHelper()

    init {
        // Both business-account views start hidden, and nothing in this class makes them visible
        // again.
        businessAccountCell.isVisible = false
        businessAccountDescription.isVisible = false

        businessAccountCell.setOnClickListener(ScreenClickListener(2, this))

        view.consumeTouch()
        toolbar.consumeTouch()

        cardBrandCell.setContentStartMargin(0)

        // Rebinds the delete listener whenever the first card's id changes, so deletion targets
        // the card on screen. The id is null when no receivable holds a Card.
        bind(StoreFlow.stateFlowOf(this) { paymentMethods.section.receivables.mapNotNull { it?.type as? Card }.firstOrNull()?.id }) { card ->
            deleteCell.setOnClickListener {
                dispatch(PaymentMethodAction.DeletePaymentMethod(card))
            }
        }

        // Requires at least one Card among the receivables, since first() throws otherwise. The
        // views redraw only when the card id changes.
        bindDistinct(this,
            { paymentMethods.section.receivables.mapNotNull { it?.type as? Card }.first() },
            { it.id }
        ) {
            paymentSystemView.setTypeAndNumber(it.associatedAccount.brand, it.associatedAccount.lastFourDigits, it.isNew)

            cardBrandCell.setText(it.associatedAccount.brand.text())

            // Exactly one type cell is visible: corporate when a business account exists, personal
            // otherwise.
            val isBusiness = it.businessAccount != null
            personalTypeCell.isVisible = !isBusiness
            corporateTypeCell.isVisible = isBusiness

            helper.applyLabel(useForPaymentCell, null)
        }
    }

    override val state: State2
        get() = store.state
}
