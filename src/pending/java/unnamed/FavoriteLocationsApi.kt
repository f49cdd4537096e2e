package unnamed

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
