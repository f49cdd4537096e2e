package unnamed

/**
 * Combines Action and HasAnalyticsString and adds no members.
 */
internal sealed interface CompositeSerializer : Action, HasAnalyticsString
