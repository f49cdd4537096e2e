/*
 * Sealed identifier type with FlightNumber as a singleton data-object case.
 */
package unnamed

sealed class Identifier {
    data object FlightNumber : Identifier()
}
