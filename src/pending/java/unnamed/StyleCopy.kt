/*
 * Copies the state, setting filter to null only when it is a FlightItem.
 */
package unnamed

val ScreenState4.withoutDelegate
    get() = copy(filter = if (filter is ScreenFilter.FlightItem) null else filter)
