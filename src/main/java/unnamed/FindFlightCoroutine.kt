package unnamed

import com.ixratia.commons.remote.errors.WheelyApiException

suspend fun ScopedApiHolder.findFlight(flightNumber: String, date: SerializableLocalDate): List<Flight> {
    // Whitespace is removed from the flight number before the request, so "AB 123" is sent as
    // "AB123".
    // Joined: flightsApi is the holder's api, FlightDto the build's Flight.
    val response = api.findFlight(
        flightNumber = flightNumber.filterNot { it.isWhitespace() },
        dateTime = date,
    )

    // Any error list throws, even if flights came back too.
    if (response.errors != null) {
        throw WheelyApiException.fromErrors(response.errors)
    }

    return response.flights ?: emptyList()
}
