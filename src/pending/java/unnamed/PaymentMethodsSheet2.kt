// Why it waits: only pending LambdaDispatch.kt and PaymentItemClickListener.java name it, and nothing in the build
// reaches those; the ride's payment sheet in the build is SelectPaymentMethodSheet (its add row, ScreenAction4.AddCard,
// reaches the booking's add-card, ConfirmationSheet.newFlow). It also names ValueHolder8 and a
// BaseViewHolder with container/viewResId, and RideState.choice, which no file holds.
package unnamed

import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixratia.wheely.R

internal class PaymentMethodsSheet2 (
    private val rideContext: RideContext,
    container: ViewGroup
) : BaseViewHolder(
    container = container,
    viewResId = R.layout.bottom_sheet_select_payment
), StateBinder<RideState> {

    private val paymentMethodsAdapter = ReceiverCallbacks<PaymentMethodItem>(true)

    private val paymentSelector = ValueHolder8(ItemIdAssigner())

    override val state: RideState
        get() = store.state

    init {
        (contentView.findViewById<RecyclerView>(R.id.ride_payment_methods_list)).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = paymentMethodsAdapter
        }

        // The first lambda picks the payment methods from the ride choice, and the second hands
        // that list to the adapter.
        bindState(
            this,
            { paymentSelector.update(it.choice.paymentMethods) },
            { paymentMethodsAdapter.submitData(it) }
        )
        // The click host is set after the list and state binding are in place.
        paymentMethodsAdapter.host = PaymentItemClickListener(this)
    }
}
