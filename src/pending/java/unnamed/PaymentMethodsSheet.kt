// Why it waits: nothing builds it (no factory in the build or in src/pending names it). The payment method sheets that
// run are SelectPaymentMethodSheet (the confirmation's payment row; its add row reaches the booking's add-card,
// ConfirmationSheet.newFlow) and ActiveRidePaymentMethodSheet. It also names
// SelectionHolder, SelectionConfig, AppState.accountState and UserAction.LoadUser, which no file holds.
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixratia.wheely.R

internal class PaymentMethodsSheet(parent: ViewGroup) :
    InflatedViewHolder(parent, R.layout.bottom_sheet_select_payment),
    StateBinder {

    val adapter = ItemsAdapter<ChatMessageViewHolder>(true)
    val selectionHolder = SelectionHolder(SelectionConfig())

    override val state: AppState
        get() = store().state

    init {
        itemView.findViewById<RecyclerView>(R.id.ride_payment_methods_list).apply {
            layoutManager = LinearLayoutManager(context)
            // The qualified this is needed because inside apply, adapter would refer to the
            // RecyclerView's own property.
            adapter = this@PaymentMethodsSheet.adapter
        }

        observe(this, { it.accountState.paymentTypes }) {
            // The whole payment-type list is resubmitted whenever it changes.
            adapter.submit(it)
        }
    }

    override fun onResume2() {
        super.onResume2()
        // The user is reloaded on every resume, so payment types can refresh after returning to
        // the sheet.
        dispatch(UserAction.LoadUser(false))
    }
}
