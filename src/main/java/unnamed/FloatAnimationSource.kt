package unnamed

/**
 * Adds no members of its own; everything comes from Action2.
 */
interface FloatAnimationSource : Action2
