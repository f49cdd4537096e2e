package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * FavoriteCatalogView's CatalogStartJob: loads the searchable recents once the view's slices are
 * attached. Its FavoriteCatalogAction.UpdateSearchableRecents is LocationPickerEvent's, with the
 * same list.
 */
internal class FavoriteRecentsLoader(
    private val sheet: FavoriteCatalogView
) {

    suspend fun load() {
        val result = withContext(Dispatchers.Default) {
            RecentsFetcher(sheet).fetch()
        }
        // The fetch runs inside withContext and the dispatch follows once it returns, even when
        // the result is null.
        sheet.dispatch(LocationPickerEvent.UpdateSearchableRecents(result))
    }
}
