// Written from its callers: Session (the favourite picker's recent list: its adapter gets
// pickerContext.recentItems(state), a row's pick is pickerContext.onItemPicked(item)) and
// BranchFunction case 4 (Session's selector: the active orders paired with the picker's state).
package unnamed

import android.view.View
import com.ixratia.wheely.R

/** The rows of the favourite picker's lists. */
object FavoriteCatalogSection {

    /**
     * A recent site of the passenger's orders; selected while it is the site being resolved. The
     * row is the ride catalog's site row (item_catalog_site).
     */
    data class RecentItem(val site: Place.Site, val isSelected: Boolean) : ViewItem<ChatMessageViewHolder>() {
        override val layoutId: Int
            get() = R.layout.item_catalog_site

        override fun createViewHolder(view: View): ChatMessageViewHolder = SimpleViewHolder(view)
    }
}

/**
 * The recent sites of the active orders (as the ride catalog filters them), while the picker has a
 * state; none otherwise.
 */
fun FavoriteCatalogMappers.recentItems(state: AppState): List<FavoriteCatalogSection.RecentItem> {
    val orders = state.activeOrders() ?: return emptyList()
    val catalogState = stateMapper(state) ?: return emptyList()
    return SiteFilters.filterRecentSites(orders).map { site ->
        FavoriteCatalogSection.RecentItem(site, site == catalogState.resolvingSite)
    }
}

/** Picking a recent row selects its site as a recent one (the picker's LocationSelection). */
fun FavoriteCatalogMappers.onItemPicked(item: FavoriteCatalogSection.RecentItem): Action =
    LocationSelection.SelectFromRecent(item.site)
