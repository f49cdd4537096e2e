/*
 * Declares the passenger API endpoints as Retrofit suspend functions, covering cities, routes,
 * orders, feedback and cancellation, the user profile, payment methods, codes, notifications and
 * keys. Typed wrappers fill path, query and header values, and bodies go through the configured
 * body converter. Methods with a plain return type throw HttpException on a non-2xx status.
 * Methods returning Response hand the status and headers back to the caller instead of throwing.
 */
package unnamed

import com.ixratia.app.obj.Subscription
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Tag

interface ApiService2 {
    @GET("cities")
    suspend fun getCities(
        @Tag whenToCheckAuthToken: AuthTag
    ): Cities

    /**
     * The points go through the Retrofit string converter, which falls back to toString; stops is
     * sent exactly as given, and a null stops leaves it out of the URL.
     */
    @GET("route")
    suspend fun getRoute(
        @Query("origin") source: GeoPoint,
        @Query("stops") stops: String?,
        @Query("destination") destination: GeoPoint,
    ): RouteResponse

    /**
     * A null skip or limit leaves that parameter out of the URL.
     */
    @GET("orders")
    suspend fun getOrders(
        @Query("filter") filter: RecentOrdersFilter,
        @Query("skip") skip: Int?,
        @Query("limit") limit: Int?,
    ): OrderCollection

    @POST("orders")
    suspend fun createOrder(@Body createOrderBody: ConfirmOrderBody): OrderResponse

    @GET("orders/{id}")
    suspend fun getOrder(@Path("id") id: OrderId): OrderResponse

    /**
     * A null eTag sends no If-None-Match header. Because the result is a Response, a 304 reaches
     * the caller as a non-successful response with a null body rather than as an exception.
     */
    @GET("orders/{id}/active_route")
    suspend fun getActiveRoute(
        @Path("id") id: OrderId,
        @Header("If-None-Match") eTag: ETag?
    ): Response<ActiveRouteResponse>

    @DELETE("orders/{id}")
    suspend fun getOrderDetails(@Path("id") id: OrderId): OptionalOrderResponse

    @DELETE("orders/{id}/cancel")
    suspend fun cancelOrder(@Path("id") id: OrderId): CancelOrderResponse

    /**
     * A raw RequestBody bypasses the body converter and is sent exactly as built.
     */
    @PATCH("orders/{id}")
    suspend fun updateOrderDetails(
        @Path("id") id: OrderId,
        @Body cancelReasonBody: RequestBody
    ): OrderResponse

    @PATCH("orders/{id}")
    suspend fun updateOrder(
        @Path("id") id: OrderId,
        @Body patchOrderBody: PatchOrderBody
    ): OrderResponse

    @POST("orders/{id}/cancellation_reason")
    suspend fun submitCancellationReason(
        @Path("id") id: OrderId,
        @Body body: SetOrderCancellationReasonBody
    ): OrderResponse

    @GET("user")
    suspend fun getUserDetails(): UserResponse

    /**
     * The pin goes in the Authorization header for this call only; a null pin adds no header from
     * this parameter.
     */
    @PATCH("user")
    suspend fun updateUser(
        @Body changeUserBody: ChangeUserBody,
        @Header(value = "Authorization") pin: Pin?,
    ): UserResponse

    @GET("comments")
    suspend fun getComments(
        @Query("pickup") pickup: GeoPoint,
    ): List<CommentsItem>

    @GET("user/support_phones")
    suspend fun getSupportPhones(
        @Query("position") position: GeoPoint?,
    ): SupportPhonesResponse

    @POST("codes/redeem")
    suspend fun redeemCode(
        @Body redeemCodeBody: RedeemCodeBody,
        @Header("Authorization") pin: Pin?,
    ): RedeemCodeResponse

    @PATCH("user/payment_methods/{id}")
    suspend fun updatePaymentMethod(
        @Path("id") id: PaymentMethodId,
        @Body editPaymentMethodBody: EditPaymentMethodBody
    ): UserResponse

    @DELETE("user/payment_methods/{id}")
    suspend fun deletePaymentMethod(
        @Path("id") id: PaymentMethodId
    ): UserResponse

    @DELETE("user/favorite_locations/{id}")
    suspend fun getFavoriteLocation(@Path(value = "id") id: FavoriteLocationId): UserResponse

    /**
     * Shares its endpoint with payOffDebtsWithCard; only the body type differs between the two.
     */
    @POST("user/pay_off_debts")
    suspend fun payOffDebts(
        @Body payOffDebtsBody: PayOffDebtsWithGooglePayBody
    ): UserResponse

    @POST("user/pay_off_debts")
    suspend fun payOffDebtsWithCard(
        @Body payOffDebtsWithCardBody: PayOffDebtsWithCardBody
    ): UserResponse

    /**
     * With no return type the response body is discarded, but a non-2xx status still throws.
     */
    @POST("auto_call/{phone}")
    suspend fun requestAutoCall(
        @Path("phone") phone: PhoneNumber,
        @Body autoCallBody: AutoCallBody,
    )

    @POST("user/pin")
    suspend fun setPin(@Body requestPinSmsBody: RequestPinSmsBody)

    /**
     * Response<Unit> lets the caller check the status itself; a non-2xx status does not throw
     * here.
     */
    @DELETE("user")
    suspend fun getUser(): Response<Unit>

    @PATCH("user")
    suspend fun createUser(
        @Body updatePhoneBody: UpdatePhoneBody
    ): UserResponse

    @PUT("user/marketing_subscriptions")
    suspend fun updateMarketingSubscriptions(
        @Body subscriptionsBody: Subscription
    ): UserResponse

    @POST("notifications/subscribe")
    suspend fun subscribeNotifications(@Body subscribeBody: SubscribeBody): Response<Unit>

    /**
     * The platform token, not a user credential, is sent as the Authorization header.
     */
    @POST("notifications/unsubscribe")
    suspend fun unsubscribeNotifications(
        @Header("Authorization") platformToken: PlatformToken,
        @Body unsubscribeBody: UnsubscribeBody
    ): Response<Unit>

    @POST("notifications/confirm_delivery")
    suspend fun confirmNotificationDelivery(
        @Body confirmDeliveryBody: ConfirmDeliveryBody
    )

    @POST("user/public_key")
    suspend fun uploadPublicKey(@Body postKeyBody: PublicKeyBody): PostKeyResponse

    @GET("orders/{id}/nearest_cars")
    suspend fun getNearestCars(@Path("id") id: OrderId): Response<NearestCarsResponse>

    @PUT("orders/{id}/feedback")
    suspend fun submitOrderFeedback(
        @Path("id") id: OrderId,
        @Body body: UpdateFeedbackRatingBody
    ): OrderResponse

    @GET("orders/{id}/rate_popover")
    suspend fun getRatePopover(@Path("id") id: OrderId): OrderRateDetails

    @DELETE("comments/{id}")
    suspend fun getComment(@Path("id") id: CommentId): Response<Unit>

    @POST("orders/{id}/feedback")
    suspend fun sendOrderFeedback(
        @Path("id") id: OrderId,
        @Body body: SendFeedbackBody
    ): OrderResponse

    @DELETE("user/photo")
    suspend fun deleteUserPhoto(
        @Header("If-None-Match") eTag: ETag?,
    ): Unit
}

/** The module adapters' name for this API (the passenger API on the v6 base URL). */
typealias PassengerApi = ApiService2
