package unnamed

import com.ixratia.app.obj.Settings2
import com.ixratia.wheely.R

// Written from its callers: JourneyReceiptsView (the journey receipts modal of the payment screen).

/** The personal receipts switch and its explanation under it. */
sealed class PersonalReceiptsState(val selected: Boolean, val text: String, val visible: Boolean) {
    /** Receipts go to the user's email; text tells which. */
    class Shown(text: String) : PersonalReceiptsState(true, text, true)

    data object Hidden : PersonalReceiptsState(false, "", false)
}

/** The corporate receipts cell: its switch, the email field under it and the explanation. */
sealed class CorporateReceiptsState(
    val enabled: Boolean,
    val selected: Boolean,
    val text: String,
    val visible: Boolean,
    val explanationRes: Int,
    val explanationVisible: Boolean,
) {
    /** Corporate receipts are sent to email. */
    class Enabled(email: String) : CorporateReceiptsState(true, true, email, true, R.string.journey_receipts_send_to_email_corporate_explanation, true)

    data object Disabled : CorporateReceiptsState(true, false, "", false, R.string.journey_receipts_send_to_email_corporate_explanation, true)

    /** The user has no corporate or invoice payment method. */
    data object Unavailable : CorporateReceiptsState(false, false, "", false, R.string.journey_receipts_send_to_email_corporate_unavailable, true)
}

/**
 * Turns the receipt switches into a settings update of the user. Turning corporate receipts on
 * with no corporate email known yet asks for the email first; its sheet sends the update.
 */
class CorporateReceiptActionHandler : ReduxComponent<ReceiptEmailSetting, AppState>() {
    override fun isRelevant(action: ReceiptEmailSetting, state: AppState): Boolean {
        when (action) {
            ReceiptEmailSetting.EnablePersonalReceipts -> updatePersonal(true)
            ReceiptEmailSetting.DisablePersonalReceipts -> updatePersonal(false)
            ReceiptEmailSetting.EnableCorporateReceipts -> {
                val email = state.getOrderUser()?.settings?.corporate_receipts_email
                if (email.isNullOrEmpty()) dispatch(UiAction.EnterEmailForCorporateReceipts(null))
                else updateCorporate(true)
            }
            ReceiptEmailSetting.DisableCorporateReceipts -> updateCorporate(false)
        }
        return false
    }

    private fun updatePersonal(enabled: Boolean) = dispatch(
        AccountAction.UpdateUser(UpdateContext.PersonalReceipts, AccountUser(settings = Settings2(send_personal_receipts_to_email = enabled)))
    )

    private fun updateCorporate(enabled: Boolean) = dispatch(
        AccountAction.UpdateUser(UpdateContext.CorporateReceipts, AccountUser(settings = Settings2(send_corporate_receipts_to_email = enabled)))
    )
}
