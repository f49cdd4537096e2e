package unnamed

/**
 * A value of a closed set (sealed class members) with the code it is known by outside the app:
 * in analytics, in the API and in saved state ("welcome_board", "home", "active_ride"...).
 * Written from its implementers, which all override value.
 */
interface CodedValue {
    val value: String
}

/** The models name [CodedValue] FlightError too (ride statuses, order tags, payment types...). */
typealias FlightError = CodedValue
