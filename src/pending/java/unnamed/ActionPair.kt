/*
 * Holds an ActionSpec and an ActionPayload together, and equality compares references, not
 * contents.
 */
package unnamed

class ActionPair(
    val first: ActionSpec,
    val second: ActionPayload
)
