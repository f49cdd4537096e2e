package unnamed

import com.ixratia.app.obj.ServiceOffers
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The calls on the v8 host: the service offers for a pickup point (ServicesInteractor) and
 * the errand offers (ErrandServicesInteractor). The query names are the callers' names in the snake case of
 * ApiService2 (getServices': ServicesMiddleware's names for what it hands ServicesInteractor); the server's own
 * names are not known. A null value leaves its query out.
 */
interface V8Api {
    @GET("services")
    suspend fun getServices(
        @Query("pickup") startPoint: GeoPoint,
        @Query("service_id") serviceId: String?,
        @Query("destination") destination: GeoPoint?,
        @Query("stops") stops: String?,
        @Query("payment_method_id") preferredPaymentMethodId: String?,
        @Query("payment_type") paymentType: String?,
        @Query("pickup_at") pickupAt: TimeInstant?,
        @Query("pickup_at_local") pickupAtLocal: ArrivalTime?,
        @Query("journey_duration") journeyDuration: Int?,
    ): ServiceOffers

    /*
     * The errand (delivery) offers for a pickup point (ErrandServicesInteractor, called by
     * ServicesMiddleware with the position, the picked payment method's id and type, and no
     * destination, pickup time or arrival time). Guessed: the path, from the response's serial name
     * (GetErrandServiceOffersResponse), and every query name, from the arguments its caller passes
     * (the interactor's own parameter names, waypoints and serviceFilter, are not what its caller
     * gives them). The same host as getServices, as the ride screen hands both interactors V8Api.
     * The destination is the interactor's RoutePoint (its caller passes none).
     */
    @GET("errands/services")
    suspend fun getErrandServices(
        @Query("pickup") position: GeoPoint,
        @Query("destination") destination: RoutePoint?,
        @Query("payment_method_id") paymentMethodId: String?,
        @Query("payment_type") paymentType: String?,
        @Query("date") pickup: TimeInstant?,
        @Query("arrival_time") requestedArrivalTime: ArrivalTime?,
    ): ErrandServiceOffersResponse
}
