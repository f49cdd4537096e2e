package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixratia.wheely.R

internal class SelectPaymentMethodSheet(container: ViewGroup) :
    InflatedViewHolder(container, R.layout.bottom_sheet_select_payment), StateBinder {
    val adapter: ItemsAdapter<ChatMessageViewHolder> = ItemsAdapter(true)
    val itemHelper: ItemHelper = ItemHelper(ItemHelperCallback())

    init {
        // The layout must contain ride_payment_methods_list, or the layout manager assignment
        // below throws.
        val list = view.findViewById<RecyclerView>(R.id.ride_payment_methods_list)
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter

        bindState(this, HelpContentReducer(15), ::handleBottomSheetStateChange)

        bindDistinct(
            this,
            BaseVisitor(8),
            ChatListReducer(4),
            ::handleUserStateChange
        )
    }

    override fun onResume() {
        super.onResume()
        // Requests the user again on every resume, not only when the sheet is created.
        dispatchAction(AccountAction.FetchUser(false))
    }
}
