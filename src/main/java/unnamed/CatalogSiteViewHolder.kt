// Written from its caller: CatalogSiteItem (its holder: the row's cell, icon and arrow; the cell's click is
// SiteClickListener case 0).
package unnamed

import android.view.View
import android.widget.ImageView
import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R

/** The views of a site's row (item_catalog_site). */
class CatalogSiteViewHolder(view: View) : ChatMessageViewHolder(view) {
    val cell: Cell = view.findViewById(R.id.catalog_site_cell)
    val icon: ImageView = view.findViewById(R.id.catalog_site_icon)
    val arrow: ImageView = view.findViewById(R.id.catalog_site_arrow)
}

/**
 * The click of a catalog row's cell: the row's action is dispatched to the app's store (case 0, CatalogSiteItem, the
 * only case any file names).
 */
internal class SiteClickListener(private val kind: Int, private val item: CatalogSiteItem) : View.OnClickListener {
    override fun onClick(view: View) {
        StateBinder.dispatch(item.action)
    }
}
