/*
 * Builds the display state for one favorite slot from a PaymentHolder. A saved entry in favorites
 * takes priority over one in pendingFavorites. An empty, not-picked slot is the fallback.
 */
package unnamed

import android.content.Context
import com.ixratia.wheely.R

class FavoriteLocationFactory(
    private val context: Context,
    val client: SiteFormatter,
) {
    fun createFavoriteItem(type: FavoriteType, holder: PaymentHolder): FavoriteLocationState {
        // Only the first entry of each type is used, so later duplicates are ignored.
        val favoriteBooking = holder.favorites.firstOrNull { it.type == type }
        val favoritePlace = holder.pendingFavorites.firstOrNull { it.type == type }

        val formatter = client
        val uiModel = when {
            favoriteBooking != null -> {
                val (title, subtitle) = favoriteBooking.buildPlaceLabel(formatter)
                // The slot shows as loading only while the saved id is inactive and no pending
                // entry of that type exists. For example, an inactive id with no pending entry
                // gives showProgress true and showChevron false.
                val isLoading = !holder.isFavoriteActive(favoriteBooking.id) && favoritePlace == null
                FavoriteLocationState(
                    title = title,
                    subtitle = subtitle,
                    onClickAction = ProfileFavoriteAction.OpenFavorite(favoriteBooking.id),
                    showChevron = isLoading.not(),
                    showProgress = isLoading
                )
            }

            favoritePlace != null -> {
                // Only HOME and WORK have labels here. Any other type reaching this branch throws
                // IllegalStateException.
                val label = when (type) {
                    FavoriteType.HOME -> context.getString(R.string.favorite_location_home_title)
                    FavoriteType.WORK -> context.getString(R.string.favorite_location_work_title)
                    else -> throw IllegalStateException("Impossible for current types")
                }

                val addressLabel = formatter.formatAddress(favoritePlace.location)
                // The click action and progress flag are left to FavoriteLocationState's defaults.
                FavoriteLocationState(label, addressLabel, showChevron = true)
            }

            else -> {
                val label = when (type) {
                    FavoriteType.HOME -> context.getString(R.string.favorite_location_home_not_picked_title)
                    FavoriteType.WORK -> context.getString(R.string.favorite_location_work_not_picked_title)
                    else -> throw IllegalStateException("Impossible for current types")
                }
                // Clicking the empty slot asks for a favorite of this type to be picked.
                FavoriteLocationState(
                    label,
                    onClickAction = ProfileFavoriteAction.PickFavorite(type),
                    showChevron = false
                )
            }
        }
        return uiModel
    }
}
