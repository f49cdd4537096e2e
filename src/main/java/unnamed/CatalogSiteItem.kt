/*
 * Binds one site row of a list: title, subtitle and selected state go onto the cell, and the row
 * ends in either a trailing arrow or an icon, never both. A click listener built from this item is
 * attached on each bind.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes

import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R

internal class CatalogSiteItem(
    private val title: String,
    private val subtitle: String,
    @DrawableRes val iconRes: Int?,
    val action: Action2,
    val showArrow: Boolean,
    // The catalog's rows mark the site being resolved (CatalogStateCollector passes it; the search's rows do not).
    val selected: Boolean = false,
    id: Long
) : ViewItem<CatalogSiteViewHolder>(id) {
    override val layoutId: Int
        get() = R.layout.item_catalog_site

    override fun createViewHolder(view: View) = CatalogSiteViewHolder(view)

    override fun bind(viewHolder: CatalogSiteViewHolder, clickListener: ((ViewItem<*>, View) -> Any?)?) {
        super.bind(viewHolder, clickListener)
        val cell: Cell = viewHolder.cell
        cell.title = title
        cell.setSubtitle(subtitle)
        cell.isSelected = selected
        viewHolder.arrow.visibility = if (showArrow) View.VISIBLE else View.GONE
        val icon: ImageView = viewHolder.icon
        // The icon's visibility is the inverse of the arrow's, so exactly one of the two is shown.
        icon.visibility = if (!showArrow) View.VISIBLE else View.GONE
        // When the arrow is shown, the hidden icon keeps whatever image it had.
        if (!showArrow) {
            if (iconRes != null) {
                icon.setImageResource(iconRes)
            } else {
                // With no icon resource, the image is cleared so the view does not keep the image
                // it showed before.
                icon.setImageDrawable(null)
            }
        }
        // Setting a listener replaces any earlier one on the cell, so repeated binds leave one
        // listener.
        cell.setOnClickListener(SiteClickListener(0, this))
    }
}
