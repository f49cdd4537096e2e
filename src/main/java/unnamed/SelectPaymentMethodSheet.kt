package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixratia.wheely.R

internal class SelectPaymentMethodSheet(container: ViewGroup) :
    InflatedViewHolder(container, R.layout.bottom_sheet_select_payment), StateBinder {
    val adapter: ItemsAdapter<ChatMessageViewHolder> = ItemsAdapter(true)

    /** Gives each row the same id on every render (the first commit's stateHolder2.stableIds). */
    val stableIds = ItemIdAssigner()

    override val state: AppState
        get() = store.state

    init {
        // The layout must contain ride_payment_methods_list, or the layout manager assignment
        // below throws.
        val list = view.findViewById<RecyclerView>(R.id.ride_payment_methods_list)
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter

        bindState(this, { it.bottomSheetState as? Action4.SelectPaymentMethodForConfirmation }, ::handleBottomSheetStateChange)

        observeDistinct(this, { it.getOrderDetails() }, { it }, ::handleUserStateChange)
    }

    /** The rows' taps (ItemClickListener) send their action through here. */
    fun handle(action: Action) = dispatch(action)

    private fun handleBottomSheetStateChange(sheet: Action4.SelectPaymentMethodForConfirmation?) {
        // The rows act for the ride of the sheet shown now; rows bound before are bound again to take the listener.
        if (sheet != null) {
            adapter.listener = ItemClickListener(this, sheet)
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        }
    }

    /** FunctionReference1 case 1: one row per payment method (sorted), the picked one checked, then the add row. */
    private fun handleUserStateChange(holder: PaymentHolder?) {
        if (holder == null) return
        val rows = ArrayList<ViewItem<out ChatMessageViewHolder>>()
        // Null payment methods leave only the trailing add row.
        val methods = ArrayList((holder.user.payment_methods ?: emptyList())
            .map { PaymentMethod.PaymentMethodFactory.createFromPaymentMethod(context::getString, it) })
            .sortList()
        for (method in methods) {
            val isSelected = method.paymentMethodId == holder.selectedPaymentMethodId
            rows.add(PaymentMethodItem(method, isSelected, stableIds.idFor(method.paymentMethodId)))
        }
        // The add row always comes after the sorted methods.
        rows.add(AddCardItemDelegate())
        adapter.submit(rows)
    }

    override fun onResume() {
        super.onResume()
        // Requests the user again on every resume, not only when the sheet is created.
        dispatchAction(AccountAction.FetchUser(false))
    }
}
