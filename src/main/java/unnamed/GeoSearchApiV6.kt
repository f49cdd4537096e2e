package unnamed

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Tag

/**
 * The geo-search calls on the v6 host. Only the catalog is asked for (CoverageManager); the path
 * follows ApiService2.getCities ("cities"), whose call it mirrors.
 */
interface GeoSearchApiV6 {
    @GET("catalog")
    suspend fun getCatalog(@Tag whenToCheckAuthToken: AuthTag): List<CountryCatalog>

    // Written from their callers (LocationResolveInteractor, HouseRefiner, AutocompleteRunner, which FavoriteCatalogView
    // builds over this API): the paths and query names are guesses; each reply is a location with
    // the zones named by includeZone (ZoneFeatures.ZONES_LIST).

    /** The site a search result's place_id stands for. */
    @GET("geocode")
    suspend fun geocodeByPlaceId(
        @Query("place_id") placeId: String,
        @Query("session_id") locale: String?,
        @Query("include") includeZone: String,
    ): FormattedAddress

    /** The site at a point. */
    @GET("reverse_geocode")
    suspend fun reverseGeocode(
        @Query("position") geoPoint: GeoPoint,
        @Query("include") includeZone: String,
    ): FormattedAddress

    /** The places matching a typed query (AutocompleteRunner). */
    @GET("autocomplete")
    suspend fun autocomplete(
        @Query("query") query: String,
        @Query("device_position") devicePosition: GeoPoint?,
        @Query("mode") mode: RoutePointType?,
        @Query("session_id") sessionId: String?,
        @Query("near") location: GeoPoint?,
        @Query("session_token") token: String,
    ): AutocompleteResponse

    /** The site of an address with the house number the user typed, looked for near a point. */
    @GET("address")
    suspend fun findAddress(
        @Query("country") country: String?,
        @Query("city") city: String?,
        @Query("street") street: String?,
        @Query("postcode") postcode: String?,
        @Query("house_number") houseNumber: String?,
        @Query("near") near: GeoPoint,
        @Query("include") zoneFeatures: String,
    ): FormattedAddress
}

/** LocationResolveInteractor's and HouseRefiner's names for the geo-search API FavoriteCatalogView gives them. */
typealias GeocoderApi = GeoSearchApiV6
typealias HouseApi = GeoSearchApiV6

/** CoverageManager names the same API without its version. */
typealias GeoSearchApi = GeoSearchApiV6
