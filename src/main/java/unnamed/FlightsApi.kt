package unnamed

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Flight search by number and date (FindFlightCoroutine). The path and query names follow the
 * response's name (GetFlightByNumberResponse) and Flight's fields (number); the server's own
 * names are not known.
 */
interface FlightsApi {
    @GET("flights")
    suspend fun findFlight(
        @Query("number") flightNumber: String,
        @Query("date") dateTime: SerializableLocalDate,
    ): GetFlightByNumberResponse
}
