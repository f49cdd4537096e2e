/*
 * List item that shows a bonus promotion in a cell. It uses the promotions-discount layout and its
 * own view holder, and on bind fills the cell's title and subtitle from the bonus.
 */
package unnamed

import android.view.View
import com.ixratia.app.obj.Bonus
import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R

class PromotionDiscountItem(val promotion: Bonus, id: Long) : ViewItem<ChatMessageViewHolder>(id) {

    override val layoutId: Int
        get() = R.layout.item_promotions_discount

    override fun createViewHolder(view: View): ChatMessageViewHolder {
        return PromotionsDiscountViewHolder(view)
    }

    override fun bind(holder: ChatMessageViewHolder, viewFactory: ((ViewItem<*>, View) -> Any?)?) {
        // The cast assumes the holder came from createViewHolder; any other holder type throws.
        val holder = holder as PromotionsDiscountViewHolder
        super.bind(holder, viewFactory)
        val promotion = promotion
        val title = promotion.title
        val cell: Cell = holder.discountCell

        cell.title = title
        promotion.description.also { cell.setSubtitle(it) }
        // Both the chevron and clickability follow whether the promotion has a URL.
        cell.setChevronVisible(promotion.hasUrl())
        cell.setClickable(promotion.hasUrl())
    }
}
