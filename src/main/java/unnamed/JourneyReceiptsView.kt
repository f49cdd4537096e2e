/*
 * Shows the journey receipts modal, with switches for emailing personal and corporate receipts.
 * The init block finds the views, hooks a corporate-receipt handler into store middleware through
 * the lifecycle, and binds store state to the views. Each switch mirrors a user setting, and a tap
 * on its cell dispatches the opposite setting. The user's state then drives texts, visibility and
 * enablement through handleUserState.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.ixratia.app.design.FooterSectionHelper
import com.ixratia.app.obj.User2
import com.ixratia.app.ui.widget.ColoredSwitch
import com.ixratia.uilib.components.Cell
import com.ixratia.uilib.widget.WheelyTextView
import com.ixratia.wheely.R

internal class JourneyReceiptsView(
        container: ViewGroup
) : ModalView(container, R.string.title_journey_receipts, R.layout.view_journey_receipts), StateBinder {

    val personalEmailSwitch: ColoredSwitch
    val personalEmailExplanation: FooterSectionHelper

    val corporateEmailCell: Cell
    val corporateEmailSwitch: ColoredSwitch
    val corporateEmailField: ViewGroup
    val corporateEmailText: WheelyTextView
    val corporateFieldDivider: View
    val corporateEmailExplanation: FooterSectionHelper

    init {
        val root: ViewGroup = contentView.findViewById(R.id.journey_receipts_root_view_group)

        // Personal receipt

        personalEmailSwitch = contentView.findViewById<Cell>(R.id.journey_receipts_send_to_email_personal_cell)
                .findViewById(R.id.trail_switch)
        personalEmailExplanation = contentView.findViewById(R.id.journey_receipts_send_to_email_personal_explanation)

        // Corporate receipts

        corporateEmailCell = contentView.findViewById(R.id.journey_receipts_send_to_email_corporate_cell)
        corporateEmailSwitch = corporateEmailCell.findViewById(R.id.trail_switch)
        corporateEmailField = contentView.findViewById(R.id.journey_receipts_send_to_email_corporate_field)
        corporateEmailText = corporateEmailField.findViewById(R.id.trail_corporate_email)
        corporateFieldDivider = contentView.findViewById(R.id.journey_receipts_send_to_email_corporate_field_bottom_divider)
        corporateEmailExplanation = contentView.findViewById(R.id.journey_receipts_send_to_email_corporate_explanation)

        toolbar.consumeTouch()
        root.consumeTouch()

        val actionHandler = CorporateReceiptActionHandler()
        // The handler is store middleware only between resume and pause; see StoreSubscriber.
        lifecycle.addObserver(StoreSubscriber(store, actionHandler))

        // A null user leaves the views as they were.
        bindState(this, { it.getOrderUser() }) { it?.let(::handleUserState) }
        // A missing setting counts as on for personal receipts but as off for corporate ones.
        bindToSwitch(personalEmailSwitch, { it.getOrderUser()?.settings?.send_personal_receipts_to_email != false }) {
            if (it) ReceiptEmailSetting.EnablePersonalReceipts else ReceiptEmailSetting.DisablePersonalReceipts
        }
        bindToSwitch(corporateEmailSwitch, { it.getOrderUser()?.settings?.send_corporate_receipts_to_email == true }) {
            if (it) ReceiptEmailSetting.EnableCorporateReceipts else ReceiptEmailSetting.DisableCorporateReceipts
        }
    }

    /**
     * Read live from the store on each access.
     */
    override val state: AppState
        get() = store.state

    /**
     * The switch shows the lens's value; a tap on the switch's cell sends the action for the
     * opposite value (the state, once updated, moves the switch).
     */
    private fun bindToSwitch(switch: ColoredSwitch, lens: (AppState) -> Boolean, action: (Boolean) -> Action) {
        bindState(this, lens) { switch.isChecked = it }
        // Finds the nearest Cell ancestor of the switch. first() throws if there is none, so each
        // switch must sit inside a Cell.
        val cell = generateSequence(switch.parent) { it.parent }.filterIsInstance<Cell>().first()
        // While the switch is disabled, a tap on its cell dispatches nothing.
        cell.setOnClickListener { if (switch.isEnabled) dispatch(action(!switch.isChecked)) }
    }

    private fun handleUserState(user: User2) {
        // The explanation includes the user's email, or an empty string when it is null.
        val personalReceipts = if (user.settings?.send_personal_receipts_to_email != false) {
            PersonalReceiptsState.Shown(context.getString(R.string.journey_receipts_send_to_email_personal_explanation, user.email.orEmpty()))
        } else {
            PersonalReceiptsState.Hidden
        }

        // Corporate receipts are Unavailable unless some payment method is corporate or invoice.
        // In that case they are Enabled with the stored email (or empty) when the setting is true,
        // and Disabled otherwise. For example, one invoice method with the setting false gives
        // Disabled.
        val cellState = when {
            user.payment_methods?.any { it.isCorporate() || it.isInvoice() } == true -> {
                if (user.settings?.send_corporate_receipts_to_email == true) {
                    CorporateReceiptsState.Enabled(user.settings?.corporate_receipts_email.orEmpty())
                } else CorporateReceiptsState.Disabled
            }
            else -> CorporateReceiptsState.Unavailable
        }

        // Set personal receipts data:

        personalEmailSwitch.isSelected = personalReceipts.selected
        personalEmailExplanation.text = personalReceipts.text
        personalEmailExplanation.visibility = if (personalReceipts.visible) View.VISIBLE else View.GONE

        // Set corporate receipt data:

        corporateEmailCell.isEnabled = cellState.enabled
        corporateEmailSwitch.isEnabled = cellState.enabled
        corporateEmailSwitch.isSelected = cellState.selected
        corporateEmailText.text = cellState.text
        corporateEmailField.visibility = if (cellState.visible) View.VISIBLE else View.GONE
        corporateFieldDivider.visibility = if (cellState.visible) View.VISIBLE else View.GONE
        // The listener captures this update's cellState, so a tap sends the text from the latest
        // update; each update replaces the listener.
        corporateEmailField.setOnClickListener {
            dispatch(UiAction.EnterEmailForCorporateReceipts(cellState.text))
        }
        corporateEmailExplanation.text = context.getString(cellState.explanationRes)
        corporateEmailExplanation.visibility = if (cellState.explanationVisible) View.VISIBLE else View.GONE
    }

    /**
     * Adds the handler to the store on each resume and removes it on pause.
     */
    private class StoreSubscriber(private val store: ReduxStore<AppState, Action>,
                                  private val handler: CorporateReceiptActionHandler
    ) : BaseViewHolder.LifecycleCallbacks {

        private var unsubscriber: () -> Unit = {}

        override fun onResume2() {
            handler.setStore(store)
            // Removal uses an equal class-handler pair, so the same handler instance must be kept.
            store.middlewares.add(ReceiptEmailSetting::class to handler)
            unsubscriber = {
                store.middlewares.remove(ReceiptEmailSetting::class to handler)
                handler.detach()
            }
        }

        /**
         * Runs the closure set on the last resume. Before any resume, it does nothing.
         */
        override fun onPause2() = unsubscriber()

        /**
         * Nothing is released here; pause has already run the removal.
         */
        override fun onDestroy() = Unit
    }
}
