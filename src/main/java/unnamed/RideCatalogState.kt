package unnamed

// Written from its callers: Action4.SiteSelector (its context), SiteSelectorSheet and
// LocationPickerActionHandler.
/**
 * What the site selector was opened for.
 */
sealed interface RideCatalogState
