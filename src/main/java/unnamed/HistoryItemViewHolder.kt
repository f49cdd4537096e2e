// Written from its callers: HistoryRideItem (the history list's row, whose views it holds; layout item_history).
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ixratia.app.ui.widget.PaymentMethodIconView
import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R

/** The views of a history row: the names are the row's (see HistoryRideItem for what each shows). */
class HistoryItemViewHolder(itemView: View) : ChatMessageViewHolder(itemView) {
    /** The ride's date. */
    val cell: Cell = itemView.findViewById(R.id.item_history_date)

    /** The payment line. */
    val subtitleView: TextView = itemView.findViewById(R.id.item_history_payment)

    val paymentIcon: PaymentMethodIconView = itemView.findViewById(R.id.item_history_payment_icon)

    /** The pickup. */
    val detailsView: TextView = itemView.findViewById(R.id.item_history_pickup)

    /** The destination. */
    val headerView: TextView = itemView.findViewById(R.id.item_history_destination)

    val divider: View = itemView.findViewById(R.id.item_history_divider)

    /** The driver's photo. */
    val imageView: ImageView = itemView.findViewById(R.id.item_history_driver_photo)

    /** The passenger. */
    val titleView: TextView = itemView.findViewById(R.id.item_history_passenger)

    /** Shown for deliveries. */
    val actionView: View = itemView.findViewById(R.id.item_history_delivery)
}
