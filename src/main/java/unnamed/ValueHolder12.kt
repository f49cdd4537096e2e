/*
 * A sealed FlightError hierarchy whose only subtype, Constant, returns its fixed text as value.
 */
package unnamed

sealed class ValueHolder12 : FlightError {
  class Constant(@JvmField val text: String) : ValueHolder12() {
    override val value: String get() = text
  }
}
