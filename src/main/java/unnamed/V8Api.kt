package unnamed

import com.ixratia.app.obj.ServiceOffers
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The calls on the v8 host. Only the service offers for a pickup point are asked for
 * (ServicesInteractor). The query names are the callers' names in the snake case of
 * ApiService2; the server's own names are not known. A null value leaves its query out.
 */
interface V8Api {
    @GET("services")
    suspend fun getServices(
        @Query("pickup") pickupLocation: GeoPoint,
        @Query("token") token: String?,
        @Query("destination") destinationLocation: GeoPoint?,
        @Query("pickup_polygons") pickupPolygons: String?,
        @Query("tag") tag: String?,
        @Query("request_id") requestId: String?,
        @Query("date") dateFilter: TimeInstant?,
        @Query("arrival_time") arrivalTime: ArrivalTime?,
        @Query("prev_service_id") prevServiceId: Int?,
    ): ServiceOffers
}
