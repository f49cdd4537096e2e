/*
 * Three variants: a train by number and carriage, a train by origin with an arrival time held as a
 * string, and a flight by number. Because the interface is sealed, a when over it must cover all
 * three.
 */
package unnamed

/**
 * Train or flight details of a trip.
 */
sealed interface TravelItem {

    data class TrainWithNumber(
        val trainNumber: String,
        val carriageNumber: String
    ) : TravelItem

    data class TrainWithOrigin(
        val origin: String,
        val trainArrivalTime: String
    ) : TravelItem

    data class Flight(
        val flightNumber: String
    ) : TravelItem
}
