/*
 * Declares a Retrofit service that lists, adds, deletes and updates favorite locations. Each call
 * suspends. Listing keys on a fingerprint path segment, and the other calls address one location
 * by id. Add and update both send the same encrypted request body.
 */
package unnamed

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface FavoriteLocationsApi {
    @GET("{fingerprint}/favorite_locations")
    suspend fun getFavoriteLocations(@Path("fingerprint") fingerprint: String): GetFavoriteLocationsResponse

    @POST("favorite_locations")
    suspend fun addFavoriteLocation(@Body request: EncryptedFavoriteLocationRequest): AddFavoriteLocationResponse

    /**
     * Because this returns Response, a non-2xx status reaches the caller for inspection instead of
     * being thrown.
     */
    @DELETE("favorite_locations/{id}")
    suspend fun deleteFavoriteLocation(@Path("id") id: String): Response<EmptyResponse>

    @PATCH("favorite_locations/{id}")
    suspend fun updateFavoriteLocation(
        @Path("id") id: String,
        @Body request: EncryptedFavoriteLocationRequest
    ): UpdateFavoriteLocationResponse
}

/**
 * The module adapters' name for this API (descriptors: com.ixratia.app.data.remote.PassengerV2Api):
 * the registry binds FavoriteLocationsApi to NetworkModule.passengerV2 (PassengerV2ApiProperty).
 */
typealias PassengerV2Api = FavoriteLocationsApi
