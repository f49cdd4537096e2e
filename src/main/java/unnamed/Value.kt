/*
 * A sealed FlightError type; StringValue supplies a string as its value.
 */
package unnamed

sealed class Value : FlightError {
    class StringValue(override val value: String) : Value()
}
