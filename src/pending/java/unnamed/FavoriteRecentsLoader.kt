package unnamed

import kotlinx.coroutines.withContext

class FavoriteRecentsLoader(
    private val sheet: FavoriteCatalogView
) {

    suspend fun load() {
        val result = withContext(Wd0.C) {
            RecentsFetcher(sheet).fetch()
        }
        // The fetch runs inside withContext and the dispatch follows once it returns, even when
        // the result is null.
        sheet.dispatch(FavoriteCatalogAction.UpdateSearchableRecents(result))
    }
}
