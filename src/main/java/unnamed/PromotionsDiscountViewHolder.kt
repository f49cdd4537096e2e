/*
 * View holder that finds the promotions discount Cell in the item view once, at construction.
 */
package unnamed

import android.view.View
import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R

class PromotionsDiscountViewHolder(itemView: View) : ViewHolderBase(itemView) {
    val discountCell: Cell = itemView.findViewById(R.id.promotions_discount_cell)
}
