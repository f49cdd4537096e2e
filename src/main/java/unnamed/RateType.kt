/*
 * Kinds of rate, each with a lowercase string key.
 */
package unnamed

enum class RateType(val key: String) {
    STANDARD("standard"),
    AIRPORTS("airports"),
    LONG_JOURNEY_RATES("long_journey_rates"),
}
