package unnamed

import com.ixratia.commons.geosearch.AutocompleteResult

/**
 * Events for the location picker.
 */
// A favourite modal's action (ScopeMarker) too: the picker's state is the open favourite modal's, whose reducers (the
// pending ResultMapper and FrameConverter, Reducer<ScopeMarker, ...>) take ScopeMarkers; here FavoriteCatalogReducer.
internal sealed class LocationPickerEvent : PlaceholderContract, Action, ScopeMarker {
    /**
     * QueryChanged and ClearQuery alone also carry DescriptorMarker.
     */
    data class QueryChanged(
        val query: String,
    ) : LocationPickerEvent(), DescriptorMarker

    data class UpdateSearchableRecents(
        val searchableRecents: List<SearchTarget>?,
    ) : LocationPickerEvent()

    data object SearchStarted : LocationPickerEvent()

    data class SearchDone(
        val result: AutocompleteResult,
    ) : LocationPickerEvent()

    data class StartResolveLocation(
        val site: Place,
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
