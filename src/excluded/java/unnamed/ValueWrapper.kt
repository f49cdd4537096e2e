/*
 * A sealed FlightError whose StringValue takes its value from the constructor.
 */
package unnamed

sealed class ValueWrapper : FlightError {

    class StringValue(
        override val value: String,
    ) : ValueWrapper()
}
