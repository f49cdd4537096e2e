package unnamed

import retrofit2.http.GET
import retrofit2.http.Tag

/**
 * The geo-search calls on the v6 host. Only the catalog is asked for (CoverageManager); the path
 * follows ApiService2.getCities ("cities"), whose call it mirrors.
 */
interface GeoSearchApiV6 {
    @GET("catalog")
    suspend fun getCatalog(@Tag whenToCheckAuthToken: AuthTag): List<CountryCatalog>
}

/** CoverageManager names the same API without its version. */
typealias GeoSearchApi = GeoSearchApiV6
