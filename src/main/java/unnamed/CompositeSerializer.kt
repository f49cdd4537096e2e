/*
 * Joins Action and HasAnalyticsString into one type with no members of its own.
 */
package unnamed

interface CompositeSerializer : Action, HasAnalyticsString
