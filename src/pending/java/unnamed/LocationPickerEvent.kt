package unnamed

import com.ixratia.commons.geosearch.AutocompleteResult

/**
 * Events for the location picker.
 */
sealed class LocationPickerEvent : PlaceholderContract {
    /**
     * QueryChanged and ClearQuery alone also carry DescriptorMarker.
     */
    data class QueryChanged(
        val query: String,
    ) : LocationPickerEvent(), DescriptorMarker

    data class UpdateSearchableRecents(
        val searchableRecents: List<SearchableRecent>?,
    ) : LocationPickerEvent()

    data object SearchStarted : LocationPickerEvent()

    data class SearchDone(
        val result: AutocompleteResult,
    ) : LocationPickerEvent()

    data class StartResolveLocation(
        val site: Site,
    ) : LocationPickerEvent()

    data object EndResolveLocation : LocationPickerEvent()

    /**
     * initialPoint may be null.
     */
    data class OpenPickFromMap(
        val initialPoint: GeoPoint?,
        val pickerContext: FavoriteCatalogMappers,
    ) : LocationPickerEvent()

    data object ClearQuery : LocationPickerEvent(), DescriptorMarker
}
