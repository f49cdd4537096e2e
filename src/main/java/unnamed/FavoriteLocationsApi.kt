package unnamed

import retrofit2.Response as Response3
import retrofit2.http.Body as RequestPayload
import retrofit2.http.DELETE as DeleteEndpoint
import retrofit2.http.GET as GetEndpoint
import retrofit2.http.PATCH as UpdateEndpoint
import retrofit2.http.POST as PostEndpoint
import retrofit2.http.Path as Parameter

interface FavoriteLocationsApi {
    /**
     * Only this read puts fingerprint in the path; add, update and delete omit it.
     */
    @GetEndpoint("{fingerprint}/favorite_locations")
    suspend fun getFavoriteLocations(@Parameter("fingerprint") fingerprint: String): GetFavoriteLocationsResponse

    @PostEndpoint("favorite_locations")
    suspend fun addFavoriteLocation(@RequestPayload request: EncryptedFavoriteLocationRequest): AddFavoriteLocationResponse

    @DeleteEndpoint("favorite_locations/{id}")
    suspend fun deleteFavoriteLocation(@Parameter("id") id: String): Response3<EmptyResponse>

    /**
     * Update sends the same encrypted request type as add, addressed by id.
     */
    @UpdateEndpoint("favorite_locations/{id}")
    suspend fun updateFavoriteLocation(
        @Parameter("id") id: String,
        @RequestPayload request: EncryptedFavoriteLocationRequest
    ): UpdateFavoriteLocationResponse
}

/**
 * The module adapters' name for this API (descriptors: com.ixratia.app.data.remote.PassengerV2Api):
 * the registry binds FavoriteLocationsApi to NetworkModule.passengerV2 (PassengerV2ApiProperty).
 */
typealias PassengerV2Api = FavoriteLocationsApi
