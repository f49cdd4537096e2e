/*
 * Declares the suspend HTTP endpoints that Retrofit implements as a client, with each path
 * resolved against the base URL the Retrofit instance is built with. Each {id} segment is filled
 * from the @Path argument named in the annotation, @Body objects go through the configured
 * converter, and null @Query arguments are left out of the URL. @Tag arguments are stored on the
 * outgoing request by their type, where interceptors or the call factory can read them for that
 * call. Each function suspends until the response body is converted, and a non-2xx response throws
 * HttpException instead of returning.
 */
package unnamed

import com.ixratia.app.obj.MembershipDetails
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Tag

interface ApiService {
    // --- Notifications ---
    @GET("user_notifications")
    suspend fun fetchUserNotifications(): GetUserNotificationsResponse

    /**
     * PUT without a body; the server's answer is read only as EmptyResponse.
     */
    @PUT("user_notifications/{id}/read")
    suspend fun markNotificationRead(@Path("id") id: String): EmptyResponse

    // --- Cards & Payments ---
    @POST("cards")
    suspend fun createCard(@Body body: CreateCardBody, @Tag readTimeout: ReadTimeout): CreateCardResponse

    /**
     * Shares ConfirmVerificationBody and ValidateVerificationResponse with verifyCardPayment, but
     * targets the card itself rather than its verify subpath.
     */
    @PATCH("cards/{id}")
    suspend fun updateCard(@Path("id") id: String, @Body body: ConfirmVerificationBody, @Tag readTimeout: ReadTimeout): ValidateVerificationResponse

    /**
     * The Path value "id" binds the placeholder, so the Kotlin parameter name paymentMethodId has
     * no effect on the URL.
     */
    @POST("cards/{id}/verify")
    suspend fun verifyCard(@Path("id") paymentMethodId: String, @Body body: VerifyCardBody): CreateCardResponse

    @PATCH("cards/{id}/verify")
    suspend fun verifyCardPayment(@Path("id") paymentMethodId: String, @Body body: ConfirmVerificationBody): ValidateVerificationResponse

    /**
     * Like createCard and updateCard, this call carries a ReadTimeout tag on its request.
     */
    @POST("cards/score")
    suspend fun scoreCard(@Body body: ScoreCardBody, @Tag readTimeout: ReadTimeout): ScoreCardResponse

    @POST("payment_methods")
    suspend fun createPaymentMethod(@Body body: AddPaymentMethodBody): CreatePaymentMethodResponse

    /**
     * action is required and is always sent as a query parameter.
     */
    @GET("payment_providers")
    suspend fun fetchPaymentProviders(@Query("action") action: String): GetPaymentProvidersResponse

    @POST("cards/encryption")
    suspend fun fetchCardEncryptionKey(): EncryptionResponse

    @GET("orders/{id}/payments")
    suspend fun fetchOrderPayments(@Path("id") id: String): OrderPaymentsResponse

    @GET("b2b/companies")
    suspend fun fetchB2bCompanies(): GetCompaniesEmployeesResponse

    // --- Orders ---
    @GET("order_history")
    suspend fun fetchOrderHistory(@Query("page_token") pageToken: String? = null, @Query("limit") limit: Int? = null, @Query("city_id") cityId: String? = null): GetOrderHistoryResponse

    @GET("order_history/not_rated_order")
    suspend fun fetchNotRatedOrder(): GetNotRatedJourneyResponse

    @GET("order_history/{id}")
    suspend fun fetchOrder(@Path("id") id: String): GetCompletedOrderResponse

    @GET("order_history/{id}/track")
    suspend fun fetchOrderTracking(@Path("id") id: String): GetCompletedTrackResponse

    @PUT("order_history/rating_requests/{id}/cancel")
    suspend fun cancelRatingRequest(@Path("id") id: String): CancelOrderRatingResponse

    @POST("orders/{id}/question_answer")
    suspend fun answerOrderQuestion(@Path("id") id: String, @Body body: QuestionAnswerBody): EmptyResponse

    /** Written from its caller (OrderActionsImpl.changeRoute): moves the changed points of an order's route. */
    @PATCH("orders/{id}/waypoints")
    suspend fun changeWaypoints(@Path("id") id: String, @Body body: WaypointsRequest): OrderResponse

    /**
     * Sends OrderKeysBody by PUT and gets back only EmptyResponse, not key data.
     */
    @PUT("order_history/{id}/order_keys")
    suspend fun fetchOrderKeys(@Path("id") id: String, @Body body: OrderKeysBody): EmptyResponse

    /**
     * POST with no request body; only the path id is sent.
     */
    @POST("order_history/{id}/decryption_requests/cancel")
    suspend fun cancelDecryptionRequest(@Path("id") id: String): EmptyResponse

    /**
     * Written from its caller (ShareOrderKeyInteractor.deleteOrder, whose callback takes a Unit result): removes an
     * order from the history. The verb and path are guessed from the order history calls beside it.
     */
    @DELETE("order_history/{id}")
    suspend fun deleteOrder(@Path("id") id: String)

    // --- Favorite Locations ---
    @GET("favorite_locations")
    suspend fun fetchFavoriteLocations(): GetFavoriteLocationsResponse

    @POST("favorite_locations")
    suspend fun createFavoriteLocation(@Body body: AddFavoriteLocationBody): EncryptedFavoriteLocation

    /**
     * Returns the same EncryptedFavoriteLocation type that createFavoriteLocation returns.
     */
    @PATCH("favorite_locations/{id}")
    suspend fun updateFavoriteLocation(@Path("id") id: String, @Body body: EditFavoriteLocationBody): EncryptedFavoriteLocation

    // --- Miscellaneous ---
    @GET("support_channels")
    suspend fun fetchSupportChannels(): GetSupportChannelsResponse

    @POST("braze/auth_token")
    suspend fun fetchBrazeAuthToken(@Body body: CreateJWTBrazeTokenBody): CreateJWTBrazeTokenResponse

    @GET("user/public_keys")
    suspend fun fetchPublicKeys(): GetUserPublicKeysResponse

    /**
     * The body is converted straight into MembershipDetails, with no response wrapper type.
     */
    @GET("membership_details")
    suspend fun fetchMembershipDetails(): MembershipDetails

    /**
     * DeviceInfo is not a String, so Retrofit turns it into a query value through the converter's
     * string conversion, which is toString by default.
     */
    @GET("variations")
    suspend fun fetchVariations(@Query("device_info") deviceInfo: DeviceInfo, @Tag authTag: AuthTag): GetVariationsResponse

    /**
     * GeoPoint is likewise turned into a string for the position query.
     */
    @GET("preferences")
    suspend fun fetchPreferences(@Query("temp_unit") tempUnit: String, @Query("position") position: GeoPoint): PreferenceResponse

    @PUT("preferences")
    suspend fun updatePreferences(@Body body: UpdatePreferencesBody): EmptyResponse
}

/** The module adapters' name for this API (descriptors: com.ixratia.app.data.remote.PassengerV1Api). */
typealias PassengerV1Api = ApiService
