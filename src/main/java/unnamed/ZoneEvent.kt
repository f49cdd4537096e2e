/*
 * Sealed event type, and each event must supply HasAnalyticsString's members.
 */
package unnamed

sealed interface ZoneEvent : HasAnalyticsString
