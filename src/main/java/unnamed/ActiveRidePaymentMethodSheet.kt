// Written from its callers: BottomSheetStackDelegate (Action4.SelectPaymentMethodForActiveRide, which the edit sheet's
// payment row opens), RideActionHandler2 (CardAction2.SelectPaymentMethodDone changes the tracked ride's payment
// method; CardAction2.AddCard opens the add-card options for it) and RideReducer (the sheet's selected id follows a
// finished change). The first commit's own content for this sheet is lost; its rows are the booking's
// (SelectPaymentMethodSheet, the same layout).
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixratia.wheely.R

/** The user's payment methods for the active ride in the sheet's context, its current one checked, then the add row. */
internal class ActiveRidePaymentMethodSheet(container: ViewGroup) :
    InflatedViewHolder(container, R.layout.bottom_sheet_select_payment), StateBinder {
    val adapter: ItemsAdapter<ChatMessageViewHolder> = ItemsAdapter(true)

    /** Gives each row the same id on every render. */
    val stableIds = ItemIdAssigner()

    override val state: AppState
        get() = store.state

    init {
        val list = view.findViewById<RecyclerView>(R.id.ride_payment_methods_list)
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter

        // The rows change with the user's methods and with the sheet's selected id (RideReducer sets it once a
        // change is done).
        observeDistinct(
            this,
            { app -> (app.bottomSheetState as? Action4.SelectPaymentMethodForActiveRide)?.let { it to app.getOrderDetails() } },
            { it },
            ::render,
        )
    }

    private fun render(sheetAndUser: Pair<Action4.SelectPaymentMethodForActiveRide, PaymentHolder?>?) {
        val (sheet, holder) = sheetAndUser ?: return
        adapter.listener = { item, _ ->
            when (item) {
                // A method other than the ride's current one changes the ride's payment method.
                is PaymentMethodItem -> {
                    val picked = item.paymentMethod.paymentMethodId
                    if (picked != sheet.selectedPaymentMethodId) {
                        dispatch(CardAction2.SelectPaymentMethodDone(picked, sheet.selectedPaymentMethodId))
                    }
                }
                is AddCardItemDelegate -> dispatch(CardAction2.AddCard(sheet.rideContext))
                else -> Unit
            }
        }
        val rows = ArrayList<ViewItem<out ChatMessageViewHolder>>()
        val methods = ArrayList((holder?.user?.payment_methods ?: emptyList())
            .map { PaymentMethod.PaymentMethodFactory.createFromPaymentMethod(context::getString, it) })
            .sortList()
        for (method in methods) {
            rows.add(PaymentMethodItem(method, method.paymentMethodId == sheet.selectedPaymentMethodId, stableIds.idFor(method.paymentMethodId)))
        }
        rows.add(AddCardItemDelegate())
        adapter.submit(rows)
    }

    override fun onResume() {
        super.onResume()
        // The user's methods are asked for again whenever the sheet shows.
        dispatchAction(AccountAction.FetchUser(false))
    }
}
