// Written from its callers: PayDebtScreen (its state, AppState.payDebt; its presenter,
// PassengerConverter(context, ItemIdAssigner()); the amount row's holder that OutstandingBalanceItem
// casts to, BalanceViewHolder). No file of the first commit holds them.
package unnamed

import android.content.Context
import android.view.View
import android.widget.TextView
import com.ixratia.app.obj.User2
import com.ixratia.wheely.R

/**
 * What the pay-debt screen shows: its sheet (the home screen's GooglePaySheet modal, which
 * AppAction.Debts and ScreenNavigation.Dispatch open in ConversationReducer: Google Pay's
 * availability, the picked payment method, what to dispatch after paying) and the signed-in user,
 * whose credits hold the debt and whose payment methods can pay it.
 */
data class PayDebtState(val sheet: ScreenState5.GooglePaySheet, val user: User2?)

/** The pay-debt screen's state, or null while the home screen shows no pay-debt sheet. */
val AppState.payDebt: PayDebtState?
    get() {
        val sheet = (currentScreenState as? Screen.HomeScreen)?.modalState as? ScreenState5.GooglePaySheet
            ?: return null
        return PayDebtState(sheet, getOrderUser())
    }

/**
 * Builds the pay-debt screen's rows: the amount owed, the payment methods' title, Google Pay when
 * it can pay, the user's cards (the picked method checked), and the add-card row. Each row keeps
 * its id from render to render (ids).
 */
class PassengerConverter(private val context: Context, private val ids: ItemIdAssigner) {
    private val amountFormatter = PriceFormatter()

    fun rows(state: PayDebtState): List<ViewItem<out ChatMessageViewHolder>> {
        val rows = ArrayList<ViewItem<out ChatMessageViewHolder>>()
        val user = state.user
        val debt = user?.credits?.getDebt()
        if (debt != null) {
            rows += OutstandingBalanceItem(amountFormatter.format(debt.asPrice), ids.idFor("amount"))
        }
        rows += OutstandingBalanceTitleItem(ids.idFor("title"))
        val picked = state.sheet.preferredPaymentId
        if (state.sheet.isGooglePayAvailable) {
            val googlePay = PaymentMethod.GooglePay()
            rows += PaymentMethodItem(googlePay, picked == googlePay.paymentMethodId, ids.idFor(googlePay.paymentMethodId))
        }
        val resources: (Int) -> String = context::getString
        for (method in user?.payment_methods.orEmpty().filter { it.isCard() }) {
            val card = PaymentMethod.PaymentMethodFactory.createFromPaymentMethod(resources, method)
            rows += PaymentMethodItem(card, picked == method.id, ids.idFor(method.id))
        }
        rows += OutstandingBalanceAddCardItem(ids.idFor("add_card"))
        return rows
    }
}

/** The amount row's holder: the text that shows the amount owed. */
class BalanceViewHolder(view: View) : ChatMessageViewHolder(view) {
    val balanceAmountText: TextView = view.findViewById(R.id.outstanding_balance_amount_text)
}

// Written from their caller, PayDebtNotifySheet (the notice's lenses).

/** The home screen's pay-debt notice, or null while it shows none. */
val AppState.pay_debt_notification_state: ScreenState5.PayDebtSheet?
    get() = (currentScreenState as? Screen.HomeScreen)?.modalState as? ScreenState5.PayDebtSheet

/** What the signed-in user owes (their first negative credit), or null. */
val AppState.debt_price: com.ixratia.app.obj.Credit?
    get() = getOrderUser()?.credits?.getDebt()
