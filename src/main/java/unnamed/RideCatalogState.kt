package unnamed

// Written from its callers: Action4.SiteSelector (its context), SiteSelectorSheet and
// LocationPickerActionHandler.
/**
 * What the site selector was opened for.
 */
sealed interface RideCatalogState {
    /** Opened from the favourite picker, for a site found as searchType says. */
    data class FavoriteCatalogState(val searchType: SearchType) : RideCatalogState
}
