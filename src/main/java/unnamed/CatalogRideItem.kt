// Written from its callers: CatalogItemClickListener (pending; its case 1 is the favourite search's row listener, the
// first commit's ViewCallback(1): a CatalogRideItem's place and zones are picked as a search result) and
// FavoriteCatalogSearchView (its rows, the lost SiteViewModelMapper's, made from the search's places). The row is the
// catalog's site row (item_catalog_site, CatalogSiteViewHolder).
package unnamed

import android.view.View

/** A place found by a search, as a row: its title and subtitle; picking it hands the place with its zones on. */
internal class CatalogRideItem(
    val place: Place,
    val zones: List<Zone>?,
    private val title: String,
    private val subtitle: String,
    id: Long,
) : ViewItem<CatalogSiteViewHolder>(id) {
    override val layoutId: Int
        get() = com.ixratia.wheely.R.layout.item_catalog_site

    override fun createViewHolder(view: View) = CatalogSiteViewHolder(view)

    override fun bind(holder: CatalogSiteViewHolder, listener: ((ViewItem<*>, View) -> Any?)?) {
        super.bind(holder, listener)
        holder.cell.title = title
        holder.cell.setSubtitle(subtitle)
        // A site with sub-sites shows the arrow in place of the icon.
        val hasLocations = place is Place.Site && place.hasLocations()
        holder.arrow.visibility = if (hasLocations) View.VISIBLE else View.GONE
        holder.icon.visibility = if (hasLocations) View.GONE else View.VISIBLE
        // The cell fills the row and takes its taps: they go to the row's listener too.
        holder.cell.setOnClickListener { view -> listener?.invoke(this, view) }
    }

    // Rows are the same while they show the same place the same way (ItemsAdapter's diff).
    override fun equals(other: Any?): Boolean =
        other is CatalogRideItem && other.place == place && other.zones == zones && other.title == title && other.subtitle == subtitle

    override fun hashCode(): Int = place.hashCode()
}
